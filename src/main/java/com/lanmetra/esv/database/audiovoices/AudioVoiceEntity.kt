/*
 * Room row for the audio_voices table; slug is the primary key, so each slug is stored at most
 * once.
 */
package com.lanmetra.esv.database.audiovoices

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "audio_voices")
data class AudioVoiceEntity(
    @PrimaryKey val slug: String,
    val name: String,
    val readerImageUrl: String,
    val bio: String,
    val country: String,
    val countryImageUrl: String,
    val hasAccess: Boolean
)
