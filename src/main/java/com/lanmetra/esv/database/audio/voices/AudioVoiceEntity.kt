package com.lanmetra.esv.database.audio.voices

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * One row per voice, keyed by slug.
 */
@Entity(tableName = "audio_voices")
data class AudioVoiceEntity(
    @PrimaryKey val slug: String,
    val name: String,
    val readerImageUrl: String,
    val bio: String,
    val country: String,
    val baseUrl: String,
    val sampleUrl: String,
    val createdOn: Instant,
    val updatedOn: Instant,
    val hasAccess: Boolean,
    val inSubscription: Boolean,
)
