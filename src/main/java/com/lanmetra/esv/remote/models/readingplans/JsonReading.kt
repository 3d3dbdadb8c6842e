package com.lanmetra.esv.remote.models.readingplans

/**
 * One reading of a plan day: a passage such as "John 1", with its devotional text.
 */
data class JsonReading(
    val passage: String,
    val devotional_content: String,
    val subheading: String,
    val display_order: Int,
    val video_url: String?,
    val video_keyframe: String?,
    val apocrypha: Boolean,
)
