package com.lanmetra.esv.readingplans.domain.model

import com.lanmetra.esv.domain.MarkdownText
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Domain model for a reading plan.
 */
data class ReadingPlan(
    val slug: String,
    val name: String,
    @MarkdownText val shortDescription: String,
    @MarkdownText val longDescription: String,
    val duration: String,
    val bannerImageUrl: String?,
    val videoUrl: String?,
    val videoKeyframeUrl: String?,
    val subscribeViaEmail: Boolean = false,
    val publishedOn: Instant,
    val createdOn: Instant,
    val updatedOn: Instant,
    val removedOn: Instant?,
    val startedDate: Instant?,
    /**
     * Progress grouped by plan order index.
     */
    val progress: Flow<Map<Int, List<Int>>>,
    val completions: Flow<List<Instant>>,

    val isDirty: StateFlow<Boolean> = MutableStateFlow(false),
    val hasAccess: Boolean = false,
    val inSubscription: Boolean = false
) {

    /**
     * Checks if the plan has any progress.
     */
    fun isInProgress(): Boolean {
        return progressSnapshot.isNotEmpty()
    }

    /**
     * Checks if the plan should be available.
     */
    fun isAvailable(): Boolean {
        return when (getRemovalStatus()) {
            RemovalStatus.Active -> true
            RemovalStatus.Expired -> false
            // A plan with a future removal stays available only to users who have already recorded
            // progress in it.
            RemovalStatus.Scheduled -> isInProgress()
        }
    }

    /**
     * Helper type for removal status.
     */
    private enum class RemovalStatus {
        Active,
        Scheduled,
        Expired
    }

    /**
     * Determine the current removal status.
     */
    private fun getRemovalStatus(): RemovalStatus {
        // Access is checked before removal dates, so a plan the user can no longer reach counts as
        // expired even if it was never removed.
        if (!hasAccess && !inSubscription) return RemovalStatus.Expired

        val removedOn = this.removedOn ?: return RemovalStatus.Active

        // A removal instant equal to now is not before now, so it still counts as scheduled.
        return if (removedOn.isBefore(Instant.now())) {
            RemovalStatus.Expired
        } else {
            RemovalStatus.Scheduled
        }
    }

    /**
     * Blocks until the first progress value is available and returns it.
     */
    val progressSnapshot: Map<Int, List<Int>>
        // Blocks the calling thread until the progress flow emits at least once; if the flow never
        // emits, this call never returns, and calling it on a thread the flow's producer needs
        // will hang.
        get() = runBlocking { progress.first() }
}
