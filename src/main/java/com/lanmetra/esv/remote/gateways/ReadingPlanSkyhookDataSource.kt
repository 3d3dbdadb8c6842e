/*
 * Adapts the reading-plan remote data source contract to the Skyhook service. Each method gets an
 * uncached service from the injected provider, calls one endpoint keyed by the plan's slug, and
 * converts the response into domain models. Results are wrapped into ApiResult by apiResult,
 * except deletion, which apiAttempt reduces to a Boolean. Progress is translated in both
 * directions: day numbers are Int keys in the domain but String keys on the wire, and start dates
 * travel as year-month-day strings. The update time is only read back from responses and is not
 * set by these requests.
 */
package com.lanmetra.esv.remote.gateways

import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress
import com.lanmetra.esv.readingplans.domain.model.ReadingPlansMeta
import com.lanmetra.esv.remote.apiAttempt
import com.lanmetra.esv.remote.apiResult
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.mappers.toModel
import com.lanmetra.esv.remote.mappers.toModels
import com.lanmetra.esv.remote.models.readingplans.ReadingPlanProgressRequest
import com.lanmetra.esv.utils.TimeHelper
import com.lanmetra.esv.utils.toYmd

import javax.inject.Inject

/**
 * Reading Plan data source that fetches data from the Skyhook API.
 */
class ReadingPlanSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider,
) : ReadingPlanRemoteDataSource {
    /**
     * A new service for every call; the progress requests carry the signed-in user's token.
     */
    private fun getSkyhookService() = skyhookProvider.getSkyhookService(useCache = false)

    /**
     * Builds the service directly with the same useCache = false setting that getSkyhookService
     * uses, then converts the response with the toModel mapper.
     */
    override suspend fun getReadingPlansMeta(): ApiResult<ReadingPlansMeta> {
        return apiResult {
            skyhookProvider.getSkyhookService(useCache = false)
                .getReadingPlansMeta()
                .toModel()
        }
    }

    /**
     * Only the plan's slug is sent, and the response list is converted with toModels.
     */
    override suspend fun getReadingPlanEntries(plan: ReadingPlan): ApiResult<List<ReadingPlanEntry>> {
        return apiResult {
            getSkyhookService()
                .getReadingPlanEntries(
                    planSlug = plan.slug,
                )
                .toModels()
        }
    }

    override suspend fun getReadingPlanProgress(
        plan: ReadingPlan,
    ): ApiResult<ReadingPlanProgress> {
        return apiResult {
            getSkyhookService()
                .getReadingPlanProgress(
                    planSlug = plan.slug,
                )
                .run {
                    // Wire progress keys are strings, so each is parsed to an Int day number, e.g.
                    // {"3": v} becomes {3: v}. A non-numeric key makes toInt throw, and keys that
                    // parse to the same number, like "3" and "03", collapse into one entry.
                    ReadingPlanProgress(
                        startedDate = TimeHelper.parseYmdDatestamp(started_on),
                        updatedDate = TimeHelper.parseZonedTimestamp(updated_on),
                        progress = progress.mapKeys { it.key.toInt() },
                        shouldEmail = should_email,
                    )
                }
        }
    }

    override suspend fun createReadingPlanProgress(
        plan: ReadingPlan,
        data: ReadingPlanProgress,
    ): ApiResult<ReadingPlanProgress> {
        return apiResult {
            // Outgoing keys are turned back into strings, e.g. {3: v} becomes {"3": v}.
            // startedDate is reduced to a year-month-day string, so any time of day is dropped.
            getSkyhookService()
                .createReadingPlanProgress(
                    planSlug = plan.slug,
                    data = ReadingPlanProgressRequest(
                        started_on = data.startedDate.toYmd(),
                        should_email = data.shouldEmail,
                        progress = data.progress.mapKeys { it.key.toString() },
                    ),
                )
                .run {
                    // The result is built from the server's response rather than from the data
                    // sent, so updatedDate comes from its updated_on.
                    ReadingPlanProgress(
                        startedDate = TimeHelper.parseYmdDatestamp(started_on),
                        updatedDate = TimeHelper.parseZonedTimestamp(updated_on),
                        progress = progress.mapKeys { it.key.toInt() },
                        shouldEmail = should_email,
                    )
                }
        }
    }

    override suspend fun updateReadingPlanProgress(
        plan: ReadingPlan,
        data: ReadingPlanProgress,
    ): ApiResult<ReadingPlanProgress> {
        return apiResult {
            // Uses the same request shape as creation but sends it to the update endpoint; which
            // of the two runs is up to the caller.
            getSkyhookService()
                .updateReadingPlanProgress(
                    planSlug = plan.slug,
                    data = ReadingPlanProgressRequest(
                        started_on = data.startedDate.toYmd(),
                        should_email = data.shouldEmail,
                        progress = data.progress.mapKeys { it.key.toString() },
                    ),
                )
                .run {
                    ReadingPlanProgress(
                        startedDate = TimeHelper.parseYmdDatestamp(started_on),
                        updatedDate = TimeHelper.parseZonedTimestamp(updated_on),
                        progress = progress.mapKeys { it.key.toInt() },
                        shouldEmail = should_email,
                    )
                }
        }
    }

    /**
     * No response is mapped; apiAttempt turns the outcome of the call into the Boolean result.
     */
    override suspend fun deleteReadingPlanProgress(plan: ReadingPlan): Boolean = apiAttempt {
        getSkyhookService()
            .deleteReadingPlanProgress(
                planSlug = plan.slug,
            )
    }
}
