/*
 * Three audio quality levels, each tied to its URL path segment.
 */
package com.lanmetra.esv.audio.domain.model

/**
 * Quality of the audio Bible recordings; [slug] is its path segment in an audio URL.
 */
enum class AudioQuality(val slug: String) {
    LOW("low"),
    MEDIUM("medium"),
    HIGH("high"),
}
