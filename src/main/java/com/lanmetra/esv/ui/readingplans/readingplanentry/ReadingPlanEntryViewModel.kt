/*
 * Drives a screen for one reading-plan entry: setPlanSlug sets a slug flow, which switches to that
 * plan's flow, and the plan drives the entry count, the progress and a default selected day. An
 * init collector marks loading successful when entries are already stored; otherwise it downloads
 * them and records success or failure. The default day is recomputed whenever the plan or the
 * loading state changes, so a finished download re-runs the choice with the new entry count.
 * updateProgress writes a new progress record locally and then syncs it.
 */
package com.lanmetra.esv.ui.readingplans.readingplanentry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmetra.esv.domain.CompletableStatus
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.readingplans.domain.interactor.DownloadReadingPlanEntriesUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanEntriesCountUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanEntryReadingsCountUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanFlowUseCase
import com.lanmetra.esv.readingplans.domain.interactor.SyncReadingPlanProgressUseCase
import com.lanmetra.esv.readingplans.domain.interactor.UpdateReadingPlanProgressUseCase
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress
import com.lanmetra.esv.utils.daysBetween
import com.lanmetra.esv.utils.mapState
import com.lanmetra.esv.utils.toCalendar
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ReadingPlanEntryViewModel @Inject constructor(
    private val getReadingPlanFlow: GetReadingPlanFlowUseCase,
    private val getEntriesCount: GetReadingPlanEntriesCountUseCase,
    private val getReadingsCount: GetReadingPlanEntryReadingsCountUseCase,
    private val downloadEntries: DownloadReadingPlanEntriesUseCase,
    private val updatePlanProgress: UpdateReadingPlanProgressUseCase,
    private val syncPlanProgress: SyncReadingPlanProgressUseCase,
) : ViewModel() {

    private val _loadingState = MutableStateFlow(CompletableStatus.IN_PROGRESS)
    val loadingState = _loadingState.asStateFlow()

    private val _planSlug = MutableStateFlow<String>("")
    val planSlug: StateFlow<String> = _planSlug

    /**
     * flatMapLatest cancels the previous plan's flow when the slug changes; an empty slug maps to
     * a flow that emits nothing, so the state keeps its last value, which is null at start.
     */
    val readingPlan = planSlug.flatMapLatest { slug ->
        if (slug.isNotEmpty()) getReadingPlanFlow(slug) else flow<ReadingPlan?> { }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Progress collection restarts for each new plan; a null plan emits nothing.
     */
    val readingPlanProgress = readingPlan.transformLatest { it?.let { emitAll(it.progress) } }
    val numEntries = readingPlan.mapState { if (it == null) 0 else getEntriesCount(it) }

    /**
     * loadingState is ignored in the lambda and only makes the combine re-run once loading
     * finishes.
     */
    val defaultSelectedDay = combine(
        readingPlan,
        loadingState
    ) { plan, _ ->
        if (plan == null) return@combine 0
        // Figure out which day we're on
        val currentDay = (plan.startedDate?.let(Date::from) ?: Date()).toCalendar()
        // The day index is the absolute day difference between the start date (or now, if the plan
        // has not started) and today. For example, a plan started 3 days ago gives 3, the fourth
        // entry counted from 0.
        val today = Calendar.getInstance()
        val dayDiff = abs(today.daysBetween(currentDay)).toInt()
        val entriesCount = getEntriesCount(plan)
        // If our day diff is out of range then default to the first entry with missing readings
        if (dayDiff >= entriesCount) return@combine determineFirstUncompletedEntry(plan)

        dayDiff
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    init {
        viewModelScope.launch {
            readingPlan.collect {
                if (it == null) return@collect
                // Entries already stored means no download is needed.
                if (getEntriesCount(it) > 0) _loadingState.value = CompletableStatus.SUCCESSFUL
                else {
                    val result = downloadEntries(it)
                    // Any result other than SUCCESS counts as failed.
                    _loadingState.value = when (result) {
                        UseCaseResult.SUCCESS -> CompletableStatus.SUCCESSFUL
                        else -> CompletableStatus.FAILED
                    }
                }
            }
        }
    }

    fun setPlanSlug(slug: String) {
        _planSlug.value = slug
    }

    fun updateProgress(reading: Int, completedEntries: List<Int>) {
        viewModelScope.launch {
            // Does nothing until a plan has loaded.
            val plan = (readingPlan.value ?: return@launch)
            // A copy of the snapshot is edited, and the list stored under `reading` is replaced as
            // a whole.
            val updatedProgress = plan.progressSnapshot.toMutableMap()
            updatedProgress[reading] = completedEntries
            // Keeps the plan's start date, or uses now when the plan has not started.
            val updatedRecord = ReadingPlanProgress(plan.startedDate ?: Instant.now(), Instant.now(), updatedProgress, plan.subscribeViaEmail)
            updatePlanProgress(plan, updatedRecord)
            // Update the server version with the local record
            syncPlanProgress(plan)
        }
    }

    /**
     * Scans entries in order and returns the first one whose completed count is below its readings
     * count. For example, entry 0 with 2 of 2 readings done and entry 1 with 1 of 3 done gives 1.
     * It returns 0 when all entries are done or there are none.
     */
    private suspend fun determineFirstUncompletedEntry(plan: ReadingPlan): Int {
        val progress = plan.progressSnapshot
        val numEntries = getEntriesCount(plan)
        for(entry in 0 until numEntries) {
            val readingsForEntry = getReadingsCount(plan, entry)
            val finishedReadings = progress[entry]?.size ?: 0
            if (finishedReadings < readingsForEntry) return entry
        }
        return 0
    }

    /**
     * Binds viewModelScope and an initial value of 0.
     */
    private fun StateFlow<ReadingPlan?>.mapState(transform: suspend (ReadingPlan?) -> Int): StateFlow<Int> =
        mapState(viewModelScope, 0, transform)
}
