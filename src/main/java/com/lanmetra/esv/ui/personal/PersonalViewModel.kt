/*
 * Backs the personal screen with two background jobs: a full data sync, whose progress is exposed
 * as a read-only status flow, and a library metadata download that reports nothing back. Both run
 * in viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.lanmetra.esv.ui.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmetra.esv.domain.CompletableStatus
import com.lanmetra.esv.library.domain.interactor.DownloadLibraryMetaUseCase
import com.lanmetra.esv.sync.domain.interactor.SyncAllDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PersonalViewModel @Inject constructor(
    private val syncAllData: SyncAllDataUseCase,
    private val downloadLibrary: DownloadLibraryMetaUseCase,
) : ViewModel() {

    private val _syncStatus: MutableStateFlow<CompletableStatus> =
        MutableStateFlow(CompletableStatus.NOT_STARTED)

    val syncStatus: StateFlow<CompletableStatus> = _syncStatus.asStateFlow()

    fun syncData() {
        // The status is set to IN_PROGRESS before the coroutine starts, so observers see it even
        // if the sync finishes quickly.
        _syncStatus.update { CompletableStatus.IN_PROGRESS }
        viewModelScope.launch {
            syncAllData()
            // Runs only after syncAllData returns, because it comes after that call in the same
            // coroutine.
            _syncStatus.update { CompletableStatus.SUCCESSFUL }
        }
    }

    fun downloadLibraryItemMeta() {
        // Dispatchers.IO keeps the download off the main thread, and no status is tracked for it.
        viewModelScope.launch(Dispatchers.IO){
            downloadLibrary()
        }
    }
}
