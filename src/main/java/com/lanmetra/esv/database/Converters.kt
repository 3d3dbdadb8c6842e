package com.lanmetra.esv.database

import androidx.room.TypeConverter
import com.telvebex.bibleref.BibleRef
import java.time.Instant

/**
 * Column forms of the domain types the entities hold. A BibleRef is stored as one number,
 * book * 1,000,000 + chapter * 1,000 + verse, so refs compare in Bible order in SQL; a chapter
 * (verse null) stores verse 0 and sorts before its first verse.
 */
class Converters {

    @TypeConverter
    fun fromInstant(value: Instant?): Long? = value?.toEpochMilli()

    @TypeConverter
    fun toInstant(value: Long?): Instant? = value?.let { Instant.ofEpochMilli(it) }

    @TypeConverter
    fun fromBibleRef(ref: BibleRef?): Int? =
        ref?.let { it.book * 1_000_000 + it.chapter * 1_000 + (it.verse ?: 0) }

    @TypeConverter
    fun toBibleRef(value: Int?): BibleRef? =
        value?.let { BibleRef(it / 1_000_000, it / 1_000 % 1_000, (it % 1_000).takeIf { verse -> verse > 0 }) }
}
