/*
 * Reconciles a reading plan's progress between the local repository and the remote service, for
 * logged-in users only. invoke downloads remote progress through
 * DownloadReadingPlanProgressUseCase and reads the local copy. It then picks one of four cases:
 * merge both, store remote, do nothing, or create remote from local. Merging goes through
 * mergeProgress, which saves the merged map locally, sends it to the server, then stores the
 * server's reply.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource
import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.utils.leftJoinKeys

import javax.inject.Inject

class SyncReadingPlanProgressUseCase @Inject constructor(
    private val remote: ReadingPlanRemoteDataSource,
    private val repo: ReadingPlanRepository,
    private val isLoggedIn: IsLoggedInUseCase,
    private val downloadPlanProgress: DownloadReadingPlanProgressUseCase,
) {

    /**
     * Returns UNAUTHORIZED before any download when the user is not logged in; otherwise the
     * result reflects the download and any later remote write.
     */
    suspend operator fun invoke(plan: ReadingPlan): UseCaseResult {
        if (!isLoggedIn()) {
            return UseCaseResult.UNAUTHORIZED
        }

        CedarLog.debug("esv-plans", "Syncing ${plan.name}")

        val (downloadResult, remoteProgressResult) = downloadPlanProgress(plan)
        val localProgress = repo.getReadingPlanProgress(plan)
        // A present but empty progress map counts as no local readings, so it is handled like a
        // missing record and can be replaced by remote data.
        val hasLocalReadings = localProgress?.progress?.isNotEmpty() == true
        val localProgressData = localProgress?.progress

        // Any download result other than SUCCESS is returned unchanged, and local progress is left
        // alone.
        return when (downloadResult) {
            UseCaseResult.SUCCESS -> {
                when {
                    // Remote Progress Exists, local progress exists
                    remoteProgressResult != null && hasLocalReadings -> {
                        // The !! holds because hasLocalReadings is true only when localProgress
                        // and its map are non-null.
                        return mergeProgress(plan, remoteProgressResult, localProgressData!!)
                    }
                    // Remote Progress Exists, local progress does not exist
                    remoteProgressResult != null -> {
                        repo.upsertReadingPlanProgress(plan, remoteProgressResult)
                        UseCaseResult.SUCCESS
                    }
                    // Remote Progress does not exist, local progress does not exist
                    !hasLocalReadings -> {
                        UseCaseResult.SUCCESS
                    }
                    // remote progress does not exist, local progress exists
                    else -> {
                        // Reached only with hasLocalReadings true, so localProgress is non-null;
                        // on success the server's reply replaces the local copy.
                        when (val result = remote.createReadingPlanProgress(plan, localProgress!!)) {
                            is ApiResult.Success -> {
                                repo.upsertReadingPlanProgress(plan, result.result)
                                UseCaseResult.SUCCESS
                            }
                            is ApiResult.Failure.NetworkFailure -> UseCaseResult.NETWORK_FAILURE
                            is ApiResult.Failure -> UseCaseResult.UNKNOWN_FAILURE
                        }
                    }
                }
            }
            else -> downloadResult
        }
    }

    /**
     * Merged progress keeps the remote started date, updated date and email flag; only the map
     * comes from the merge.
     */
    private suspend fun mergeProgress(
        plan: ReadingPlan,
        remoteProgressResult: ReadingPlanProgress,
        localProgress: Map<Int, List<Int>>,
    ): UseCaseResult {
        val mergedProgressMap = mergeProgressMultimaps(remoteProgressResult.progress, localProgress)
        return if (mergedProgressMap.isEmpty()) {
            UseCaseResult.SUCCESS
        } else {
            val mergedProgress = ReadingPlanProgress(
                remoteProgressResult.startedDate,
                remoteProgressResult.updatedDate,
                mergedProgressMap,
                remoteProgressResult.shouldEmail,
            )

            // Stored before the remote update, so after NETWORK_FAILURE or UNKNOWN_FAILURE the
            // merged map is still on the device, and on success the server's reply overwrites it.
            repo.upsertReadingPlanProgress(plan, mergedProgress)

            when (val result = remote.updateReadingPlanProgress(plan, mergedProgress)) {
                is ApiResult.Success -> {
                    repo.upsertReadingPlanProgress(plan, result.result)
                    UseCaseResult.SUCCESS
                }
                is ApiResult.Failure.NetworkFailure -> UseCaseResult.NETWORK_FAILURE
                is ApiResult.Failure -> UseCaseResult.UNKNOWN_FAILURE
            }
        }
    }

    private fun mergeProgressMultimaps(
        remoteProgress: Map<Int, List<Int>>,
        localProgress: Map<Int, List<Int>>,
    ): Map<Int, List<Int>> {
        val hasRemoteProgress = remoteProgress.isNotEmpty()
        val hasLocalProgress = localProgress.isNotEmpty()
        // values.size is the number of map entries, not the total length of the lists: remote
        // {1:[1], 2:[1]} counts 2, while local {1:[1,2,3]} counts 1.
        val remoteReadingCount = remoteProgress.values.size
        val localReadingCount = localProgress.values.size

        return when {
            hasRemoteProgress && hasLocalProgress -> when {
                // The map with more entries becomes the receiver of leftJoinKeys, and a tie goes
                // to remote; with the counts above, remote is the receiver.
                remoteReadingCount >= localReadingCount -> remoteProgress.leftJoinKeys(localProgress)
                else -> localProgress.leftJoinKeys(remoteProgress)
            }
            // When only one side is non-empty it is returned as is; when both are empty the result
            // is an empty map.
            !hasRemoteProgress -> when {
                hasLocalProgress -> localProgress
                else -> emptyMap()
            }
            else -> remoteProgress
        }
    }
}
