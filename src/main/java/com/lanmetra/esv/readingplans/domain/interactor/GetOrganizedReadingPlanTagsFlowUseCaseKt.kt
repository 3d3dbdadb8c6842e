/*
 * Helpers that turn a slug hierarchy into tag objects, matching each slug against the tag list by
 * linear search.
 */
@file:JvmName("GetOrganizedReadingPlanTagsFlowUseCaseKt")

package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.domain.model.ReadingPlanTag

private fun <K, V> Map<K?, V>.filterNotNullKeys(): Map<K, V> =
    mapNotNull { (k, v) -> k?.let { it to v } }.toMap()

private fun findSlug(
    tags: List<ReadingPlanTag>,
    slug: String
) = tags.find { it.slug == slug }

// Resolves hierarchy slugs to tags; slugs without a matching tag are dropped.
internal fun Map<String, List<String>>.mapHierarchyToTags(tags: List<ReadingPlanTag>) = mapKeys {
    // Every unknown parent slug becomes a null key, so these collapse into one entry that
    // filterNotNullKeys then removes.
    findSlug(tags, it.key)
}.mapValues { entry ->
    entry.value.mapNotNull { c -> findSlug(tags, c) }
}.filterNotNullKeys()
