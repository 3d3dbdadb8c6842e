package com.lanmetra.esv.database.readingplans

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanTag
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Only the current value of isDirty is copied, so later changes to the model's flow do not reach
 * this entity.
 */
fun ReadingPlan.toEntity(): ReadingPlanEntity {
    return ReadingPlanEntity(
        slug = slug,
        name = name,
        shortDescription = shortDescription,
        longDescription = longDescription,
        duration = duration,
        bannerImageUrl = bannerImageUrl,
        videoUrl = videoUrl,
        videoKeyframeUrl = videoKeyframeUrl,
        publishedOn = publishedOn,
        removedOn = removedOn,
        createdOn = createdOn,
        updatedOn = updatedOn,
        isDirty = isDirty.value,
        hasAccess = hasAccess,
        inSubscription = inSubscription,
    )
}

/**
 * Each call builds new flows, so two models from the same row share no state.
 */
fun ReadingPlanEntity.toModel(): ReadingPlan {
  return ReadingPlan(
            slug,
            name,
            shortDescription,
            longDescription,
            duration,
            bannerImageUrl,
            videoUrl,
            videoKeyframeUrl,
            hasAccess = hasAccess,
            inSubscription = inSubscription,
            publishedOn = publishedOn,
            removedOn = removedOn,
            createdOn = createdOn,
            updatedOn = updatedOn,
            isDirty = MutableStateFlow(isDirty),
            // Day progress is not stored with the plan row, so it starts empty
            startedDate = null,
            progress = MutableStateFlow(emptyMap()),
            completions = MutableStateFlow( emptyList())

        )
}

/**
 * Keeps list order; an empty list maps to an empty list.
 */
fun List<ReadingPlan>.plansToEntities():  List<ReadingPlanEntity> {
    return map { it.toEntity() }
}

fun List<ReadingPlanEntity>.plansToModels():  List<ReadingPlan> {
    return map { it.toModel() }
}

/**
 * The tag's slug is stored in the slug column.
 */
fun ReadingPlanTag.tagToEntity(): ReadingPlanMetaTagsEntity {
    return ReadingPlanMetaTagsEntity(
        slug = slug,
        // Tags without a title fall back to their slug
        tagTitle = title ?: slug
    )
}

fun List<ReadingPlanTag>.tagsToEntities(): List<ReadingPlanMetaTagsEntity> {
    return map { it.tagToEntity() }
}
