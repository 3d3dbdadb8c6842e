package com.lanmetra.esv.remote.models.readingplans

/**
 * One reading plan of the catalogue; the timestamps are zoned, [removed_on] is set for a plan
 * that is or will be withdrawn.
 */
data class ReadingPlanResponse(
    val slug: String,
    val name: String,
    val short_description: String,
    val long_description: String,
    val duration: String,
    val banner_image: String?,
    val video_url: String?,
    val video_keyframe: String?,
    val published_on: String,
    val created_on: String,
    val updated_on: String,
    val removed_on: String?,
    val has_access: Boolean,
    val in_subscription: Boolean,
)
