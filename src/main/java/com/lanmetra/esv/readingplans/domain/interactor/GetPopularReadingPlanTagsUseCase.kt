/*
 * Fetches the popular tag slugs once from the reading-plan metadata, suspending until the
 * repository returns it.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import javax.inject.Inject

class GetPopularReadingPlanTagsUseCase @Inject constructor(
    private val repo: ReadingPlanRepository
) {
    suspend operator fun invoke(): List<String> = repo.getReadingPlansMeta().popularTags
}
