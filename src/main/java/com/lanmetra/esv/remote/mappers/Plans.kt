/*
 * Builds reading-plan domain models from the remote JSON responses. The meta response nests plans
 * and tags, and each plan entry nests its readings, so these mappers call the matching
 * List.toModels overload for each nested list. Timestamps pass through TimeHelper into Instants,
 * while user-specific plan state starts empty. Several List.toModels extensions share this file,
 * so all but one carry a distinct @JvmName to keep their erased JVM signatures from clashing.
 */
package com.lanmetra.esv.remote.mappers

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntryReading
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanTag
import com.lanmetra.esv.readingplans.domain.model.ReadingPlansMeta
import com.lanmetra.esv.remote.models.readingplans.JsonReading
import com.lanmetra.esv.remote.models.readingplans.ReadingPlanEntryResponse
import com.lanmetra.esv.remote.models.readingplans.ReadingPlanResponse
import com.lanmetra.esv.remote.models.readingplans.ReadingPlanTagResponse
import com.lanmetra.esv.remote.models.readingplans.ReadingPlansMetaResponse
import com.lanmetra.esv.utils.TimeHelper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The server's plans field becomes planSlugs unchanged.
 */
fun ReadingPlanTagResponse.toModel(): ReadingPlanTag {
    return ReadingPlanTag(
        slug = this.slug,
        title = this.title,
        planSlugs = this.plans
    )
}

/**
 * in_progress keeps its keys, with each value parsed into an Instant. featured, popular_plans,
 * suggested_plans, popular_tags and tag_hierarchy are copied as received, while plans and tags go
 * through their list mappers.
 */
fun ReadingPlansMetaResponse.toModel(): ReadingPlansMeta = ReadingPlansMeta(
    plans = this.plans.toModels(),
    plansInProgress = this.in_progress.mapValues { TimeHelper.parseZonedTimestamp(it.value) },
    featured = this.featured,
    popularPlans = this.popular_plans,
    suggestedPlans = this.suggested_plans,
    popularTags = this.popular_tags,
    tags = this.tags.toModels(),
    tagHierarchy = this.tag_hierarchy
)

@JvmName("toModelsReadingPlanResponse")
fun List<ReadingPlanResponse>.toModels(): List<ReadingPlan> {
    // startedDate, progress and completions are not in the response, so each plan gets null and
    // its own new empty MutableStateFlow instances, and no two plans share state. removed_on is
    // optional and parsed only when present; the other three timestamps are always parsed.
    return this.map { response ->
        ReadingPlan(
            slug = response.slug,
            name = response.name,
            shortDescription = response.short_description,
            longDescription = response.long_description,
            duration = response.duration,
            bannerImageUrl = response.banner_image,
            videoUrl = response.video_url,
            videoKeyframeUrl = response.video_keyframe,
            publishedOn = TimeHelper.parseZonedTimestamp(response.published_on),
            createdOn = TimeHelper.parseZonedTimestamp(response.created_on),
            updatedOn = TimeHelper.parseZonedTimestamp(response.updated_on),
            removedOn = response.removed_on?.let { TimeHelper.parseZonedTimestamp(it) },
            startedDate = null,
            progress = MutableStateFlow(emptyMap()),
            completions = MutableStateFlow(emptyList()),
            hasAccess = response.has_access,
            inSubscription = response.in_subscription
        )
    }
}

fun List<ReadingPlanTagResponse>.toModels(): List<ReadingPlanTag> {
    return this.map { it.toModel() }
}

@JvmName("toModelsReadingPlanEntryResponse")
fun List<ReadingPlanEntryResponse>.toModels(): List<ReadingPlanEntry> {
    // readings resolves to the JsonReading overload by element type.
    return this.map { response: ReadingPlanEntryResponse ->
        ReadingPlanEntry(
            dateName = response.date_name,
            order = response.order,
            readings = response.readings.toModels()
        )
    }
}

@JvmName("toModelsJsonReading")
fun List<JsonReading>.toModels(): List<ReadingPlanEntryReading> {
    // Each field is copied, with apocrypha becoming isApocrypha; display_order is carried over
    // without reordering the list.
    return this.map { jsonReading: JsonReading ->
        ReadingPlanEntryReading(
            passage = jsonReading.passage,
            devotionalContent = jsonReading.devotional_content,
            subheading = jsonReading.subheading,
            displayOrder = jsonReading.display_order,
            videoUrl = jsonReading.video_url,
            videoKeyframeUrl = jsonReading.video_keyframe,
            isApocrypha = jsonReading.apocrypha
        )
    }
}
