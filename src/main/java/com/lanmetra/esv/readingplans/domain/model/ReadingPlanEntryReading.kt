package com.lanmetra.esv.readingplans.domain.model

import com.lanmetra.esv.domain.MarkdownText

/**
 * Represents a Scripture reading from a reading plan entry.
 */
data class ReadingPlanEntryReading(
    /** The passage reference (e.g., "John 3:16-21") */
    val passage: String,
    /**
     * Devotional/study content for this reading.
     * Contains Markdown-formatted text.
     */
    @MarkdownText
    val devotionalContent: String,
    /** The subheading for this reading */
    val subheading: String,
    /** Display order for this reading */
    val displayOrder: Int,
    /** Optional video URL for the reading */
    val videoUrl: String?,
    /** URL to a keyframe image for the video */
    val videoKeyframeUrl: String?,
    /** Whether this reading is from the Apocrypha */
    val isApocrypha: Boolean
)
