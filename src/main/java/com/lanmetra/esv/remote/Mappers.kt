/*
 * Converts remote response models into domain models, mostly copying fields one for one and
 * renaming snake_case response fields where the domain uses camelCase. Timestamps become dates
 * through TimeHelper. Reading plan entries convert their nested readings with the JsonReading list
 * mapper, so one call maps the whole entry tree. The list mappers use map, which keeps the order
 * and size of their input, and an empty input gives an empty list.
 */
package com.lanmetra.esv.remote

import com.lanmetra.esv.audio.domain.model.AudioVoice
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryKind
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntryReading
import com.lanmetra.esv.readingplans.domain.model.ReadingPlansMeta
import com.lanmetra.esv.remote.models.audio.AudioVoicesResponse
import com.lanmetra.esv.remote.models.library.LibraryItemResponse
import com.lanmetra.esv.remote.models.readingplans.JsonReading
import com.lanmetra.esv.remote.models.readingplans.ReadingPlanEntryResponse
import com.lanmetra.esv.remote.models.readingplans.ReadingPlanResponse
import com.lanmetra.esv.remote.models.readingplans.ReadingPlansMetaResponse
import com.lanmetra.esv.utils.TimeHelper

import kotlinx.coroutines.flow.MutableStateFlow

fun ReadingPlansMetaResponse.toModel(): ReadingPlansMeta =
    ReadingPlansMeta(
        started = started.mapValues { (_, v) -> TimeHelper.getDateFromTimestamp(v)!! },
        featured = featured,
        popularPlans = popular_plans,
        popularTags = popular_tags,
        tags = tags,
    )

fun List<ReadingPlanResponse>.toModelsReadingPlanResponse(): List<ReadingPlan> {
    return this.map {
        // publish_date becomes dateStarted, with the same !! rule as above. Readings and image
        // start as null, and both state flows start empty, so a freshly mapped plan has no
        // readings, start or finish times, or sections of its own.
        ReadingPlan(
            slug = it.slug,
            name = it.name,
            short_description = it.short_description,
            long_description = it.long_description,
            primary_tag = it.primary_tag,
            secondary_tags = it.secondary_tags,
            duration = it.duration,
            banner_image = it.banner_image,
            video_id = it.video_id,
            video_keyframe = it.video_keyframe,
            dateStarted = TimeHelper.getDateFromTimestamp(it.publish_date)!!,
            readings = null,
            image = null,
            displays_Start_Finish_Times = MutableStateFlow(mapOf()),
            sections = MutableStateFlow(listOf()),
        )
    }
}

fun List<ReadingPlanEntryResponse>.toModelsReadingPlanEntryResponse(): List<ReadingPlanEntry> {
    return this.map {
        ReadingPlanEntry(
            date_name = it.date_name,
            order = it.order,
            readings = it.readings.toModelsJsonReading(),
        )
    }
}

fun List<JsonReading>.toModelsJsonReading(): List<ReadingPlanEntryReading> {
    return this.map {
        ReadingPlanEntryReading(
            passage = it.passage,
            devotional_content = it.devotional_content,
            subheading = it.subheading,
            display_order = it.display_order,
            video_id = it.video_id,
            video_keyframe = it.video_keyframe,
            apocrypha = it.apocrypha,
        )
    }
}

fun LibraryItemResponse.toModel() = LibraryItem(
    slug = slug,
    name = name,
    kind = LibraryKind.fromString(kind),
    ranking = ranking,
    coverUrl = cover_url,
    hasAccess = has_access,
    contentUpdatedOn = content_updated_on,
    noteCount = note_count,
    resourceCount = resource_count,
    imageCount = image_count
)

/**
 * Every field is copied unchanged, because the response already uses the domain's names.
 */
fun AudioVoicesResponse.toModel(): AudioVoice {
    return AudioVoice(
        slug = slug,
        name = name,
        readerImageUrl = readerImageUrl,
        bio = bio,
        country = country,
        countryImageUrl = countryImageUrl,
        hasAccess = hasAccess
    )
}
