/*
 * Room table "voices" stores one row per reader voice, keyed by its slug, so slugs are unique.
 */
package com.lanmetra.esv.data.audio.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "voices")
data class AudioVoiceEntity(
    @PrimaryKey
    val slug: String,
    val name: String,
    val readerImageUrl: String,
    val bio: String,
    val country: String,
    val countryImageUrl: String,
)
