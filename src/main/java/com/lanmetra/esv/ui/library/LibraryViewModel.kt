/*
 * Backs a library screen: it groups library items by kind, handles a tap by opening stored
 * content, starting a download or reporting no connection, and tracks download progress. Loaded
 * items stream into a StateFlow, one-off navigation and error events go through a buffered
 * channel, and a download drives isDownloading and downloadProgress. The table of contents reads a
 * slug kept in SavedStateHandle, so one must be stored by loadTableOfContents, or restored, before
 * a reload finds anything.
 */
package com.lanmetra.esv.ui.library

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.domain.ProgressStatus
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.interactor.DownloadStudyContentUseCase
import com.lanmetra.esv.library.domain.interactor.LoadLibraryUseCase
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryKind
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.utils.NetworkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LibraryViewModel @Inject constructor(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val downloadStudyContent: DownloadStudyContentUseCase,
    private val loadLibraryItems: LoadLibraryUseCase,
    private val libraryRepo: LibraryRepository,
    private val settings: Settings,
    private val networkManager: NetworkManager
) : AndroidViewModel(application) {

    companion object {
        const val ARG_LIBRARY_SLUG = "LIBRARY_SLUG"
    }

    /**
     * Buffered, so events sent while nothing collects are kept; receiveAsFlow delivers each event
     * to only one collector.
     */
    private val eventChannel = Channel<LibraryEvent>(Channel.BUFFERED)
    val events: Flow<LibraryEvent> = eventChannel.receiveAsFlow()

    /**
     * Not observable: changes are visible only to code that reads the list after a loader has
     * returned.
     */
    val tableOfContents: MutableList<String> = mutableListOf()

    private val _library: MutableStateFlow<Map<LibraryKind, List<LibraryItem>>> =
        MutableStateFlow(emptyMap())
    val library: StateFlow<Map<LibraryKind, List<LibraryItem>>>
        get() = _library

    private val _isDownloading = MutableStateFlow(false)
    val isDownloading: StateFlow<Boolean>
        get() = _isDownloading

    private val _downloadProgress = MutableLiveData<Int>(0)
    val downloadProgress: LiveData<Int>
        get() = _downloadProgress

    private val _currentLibraryItem = MutableLiveData<LibraryItem>()
    val currentLibraryItem: LiveData<LibraryItem>
        get() = _currentLibraryItem

    val currentRef: MutableStateFlow<BibleRef> = MutableStateFlow(BibleRef(1,1,1))

    fun loadLibrary() {
        viewModelScope.launch {
            loadLibraryItems()
                .collect { items ->
                    _library.update {
                        // Each emission replaces the whole map, and groupBy keeps the source order
                        // of items within each kind.
                        items.groupBy { item ->
                            LibraryKind.fromString(item.kind)
                        }
                    }
                }
        }
    }

    fun onClickLibraryItem(libraryItem: LibraryItem) {
        // Taps are ignored during a download, so a second item cannot start a parallel download or
        // replace the current item mid-download.
        if (isDownloading.value) return
        // Set before the stored-content check, so it reflects the tap whether navigation, a
        // download or an error follows.
        _currentLibraryItem.value = libraryItem
        viewModelScope.launch {
            // if there is content in the download folder already, don't fetch it again.
            if (libraryRepo.hasContentForItem(libraryItem)) {
                eventChannel.send(
                    LibraryEvent.NavigateToContentScreen(libraryItem)
                )
            } else {
                // Without a connection only an error event is sent; download state stays
                // untouched.
                if (networkManager.hasNetworkConnection) {
                    downloadStudyContent(libraryItem)
                } else {
                    eventChannel.send(LibraryEvent.ShowError("No Internet Connection"))
                }
            }
        }
    }

    private fun downloadStudyContent(libraryItem: LibraryItem) {
        // Set synchronously, before the coroutine starts, so a quick second tap is already
        // rejected by the guard in onClickLibraryItem.
        _isDownloading.value = true
        // Starts at 1, distinct from the initial 0 and the 0 set on error.
        _downloadProgress.value = 1
        viewModelScope.launch {
            downloadStudyContent.invoke(libraryItem, settings.library_download_images)
            .collect { progressStatus ->
                when (progressStatus) {
                    is ProgressStatus.InProgress -> {
                        _isDownloading.value = true
                        _downloadProgress.value = progressStatus.progress.toInt()
                    }
                    is ProgressStatus.Complete -> {
                        _isDownloading.value = false
                        _downloadProgress.value = 100
                    }
                    is ProgressStatus.Error -> {
                        _isDownloading.value = false
                        _downloadProgress.value = 0
                        // Progress is reset before the error event, so observers see an idle state
                        // along with the message.
                        eventChannel.send(LibraryEvent.ShowError(progressStatus.message))
                    }
                }
            }
            // Runs once the flow completes, so the tap guard is released even if the flow ends
            // without a Complete or Error status.
            _isDownloading.value = false
        }
    }

    suspend fun loadTableOfContents(libraryItemSlug: String) {
        // Stored in SavedStateHandle so later reloads use this slug without it being passed again.
        savedStateHandle[ARG_LIBRARY_SLUG] = libraryItemSlug
        reloadTableOfContents()
    }

    suspend fun reloadTableOfContents() {
        // Cleared before the slug lookup, so a missing slug leaves an empty list rather than stale
        // entries.
        tableOfContents.clear()
        val slug = savedStateHandle.get<String>(ARG_LIBRARY_SLUG) ?: return
        tableOfContents.addAll(
            libraryRepo.getResourceGroups(slug)
        )
    }

}
