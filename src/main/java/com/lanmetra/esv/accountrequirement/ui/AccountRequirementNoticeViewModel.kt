/*
 * Runs the notice screen's two actions in viewModelScope, so clearing the view model cancels them.
 * downloadMyData uses exportState as a re-entry guard. It sets the state to Exporting before it
 * launches, and the finally block sets it back to Idle whether the export completes, throws or is
 * cancelled.
 */
package com.lanmetra.esv.accountrequirement.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmetra.esv.accountrequirement.domain.AccountRequirementNoticeType
import com.lanmetra.esv.accountrequirement.domain.ExportUserDataUseCase
import com.lanmetra.esv.accountrequirement.domain.MarkAccountRequirementNoticeShownUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Whether "Download my data" is running. */
enum class ExportState {
    Idle,
    Exporting
}

/**
 * Backs [AccountRequirementNoticeScreen]: records the notice as shown and runs the data export,
 * whose progress [exportState] gives.
 */
@HiltViewModel
class AccountRequirementNoticeViewModel @Inject constructor(
    private val exportUserData: ExportUserDataUseCase,
    private val markNoticeShown: MarkAccountRequirementNoticeShownUseCase,
) : ViewModel() {

    private val _exportState = MutableStateFlow(ExportState.Idle)
    val exportState: StateFlow<ExportState> = _exportState

    fun markAccountRequirementNoticeShown(notice: AccountRequirementNoticeType) {
        // Fire-and-forget: the caller does not wait for the record to be written, and a failure
        // here reaches only the scope.
        viewModelScope.launch { markNoticeShown(notice) }
    }

    /**
     * Exports the reader's annotations and opens the share sheet for the zip; a tap while an
     * export runs is ignored.
     */
    fun downloadMyData() {
        // The check and the set both happen before the launch. So a second call made after this
        // one returns already sees Exporting, even if the coroutine has not started yet.
        if (_exportState.value == ExportState.Exporting) return
        _exportState.value = ExportState.Exporting
        viewModelScope.launch {
            try {
                exportUserData()
            } finally {
                _exportState.value = ExportState.Idle
            }
        }
    }
}
