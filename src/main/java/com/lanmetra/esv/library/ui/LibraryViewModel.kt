/*
 * Holds library state for the UI: items grouped by kind, a download flag and progress value, the
 * selected item, the current Bible reference and a table-of-contents list. One-shot navigation and
 * error events go out through a buffered channel. onClickLibraryItem is the main entry point. It
 * routes a locked item to the locked screen and opens content that is already stored. When content
 * is not stored, it starts a download if online or reports no connection. The table-of-contents
 * slug is saved in SavedStateHandle so the list can be rebuilt from it.
 */
package com.lanmetra.esv.library.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanmetra.esv.analytics.Analytics
import com.lanmetra.esv.analytics.SubscribeContext
import com.lanmetra.esv.analytics.SubscriptionAttribution
import com.lanmetra.esv.domain.ProgressStatus
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.interactor.DownloadStudyContentUseCase
import com.lanmetra.esv.library.domain.interactor.LoadLibraryUseCase
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.settings.CurrentBibleTextDisplayDatastore
import com.lanmetra.esv.settings.LibrarySettings
import com.lanmetra.esv.utils.network.NetworkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LibraryViewModel @Inject constructor(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val downloadStudyContent: DownloadStudyContentUseCase,
    private val loadLibraryItems: LoadLibraryUseCase,
    val libraryRepo: LibraryRepository,
    private val settings: LibrarySettings,
    internal val networkManager: NetworkManager,
    private val curBibleText: CurrentBibleTextDisplayDatastore,
) : AndroidViewModel(application) {

    /**
     * receiveAsFlow hands each event to only one collector and consumes it, so an event is handled
     * once. The buffer lets senders continue while no collector is active.
     */
    internal val eventChannel = Channel<LibraryEvent>(Channel.BUFFERED)
    val events: Flow<LibraryEvent> = eventChannel.receiveAsFlow()

    /**
     * A plain list, not observable; it is rebuilt only by reloadTableOfContents.
     */
    val tableOfContents = mutableListOf<String>()

    /**
     * Keyed by LibraryItem.kind and replaced wholesale by loadLibrary.
     */
    internal val _library = MutableStateFlow<Map<String, List<LibraryItem>>>(mapOf())
    val library: StateFlow<Map<String, List<LibraryItem>>> = _library

    internal val _isDownloading = MutableStateFlow(false)
    val isDownloading: StateFlow<Boolean> = _isDownloading

    internal val _downloadProgress = MutableStateFlow(0f)
    val downloadProgress: StateFlow<Float> = _downloadProgress.asStateFlow()

    internal val _currentLibraryItem = MutableStateFlow<LibraryItem?>(null)
    val currentLibraryItem = _currentLibraryItem.asStateFlow()

    /**
     * Eagerly starts collecting when the view model is created; the value is null until the
     * datastore first emits.
     */
    val curRef = curBibleText.observe().map { it.currentRef }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Each call launches another collector, and every emission from the use case replaces the
     * whole map.
     */
    fun loadLibrary() {
        viewModelScope.launch(Dispatchers.IO) {
            loadLibraryItems().collect { items ->
                _library.update {
                    // groupBy keeps emission order within each kind: items a(X), b(Y), c(X) become
                    // {X: [a, c], Y: [b]}.
                    items.groupBy { it.kind }
                }
            }
        }
    }

    fun onClickLibraryItem(libraryItem: LibraryItem) {
        // Clicks are ignored while a download is running.
        if (isDownloading.value) return
        viewModelScope.launch(Dispatchers.IO) {
            // A locked item sends the navigate event and logs analytics in a separate coroutine,
            // then returns without changing the current item.
            if (!libraryItem.hasAccess) {
                eventChannel.send(LibraryEvent.NavigateToLockedScreen(libraryItem))
                viewModelScope.launch(Dispatchers.IO) {
                    Analytics.logSubscribeForAccess(SubscribeContext.Library, SubscriptionAttribution.LibraryItem(libraryItem.name))
                }
                return@launch
            }
            // Set before branching, so the content screen or the download that follows sees this
            // item as current.
            _currentLibraryItem.update { libraryItem }
            if (libraryRepo.hasContentForItem(libraryItem)) {
                eventChannel.send(LibraryEvent.NavigateToContentScreen(libraryItem))
            } else if (networkManager.hasNetworkConnection) {
                downloadStudyContent(libraryItem)
            } else {
                eventChannel.send(LibraryEvent.ShowError("No Internet Connection"))
            }

            // Logged for every accessible item whichever branch ran; curRef may still be null.
            viewModelScope.launch(Dispatchers.IO) { Analytics.logOpenLibraryItem(libraryItem.name, curRef.value) }
        }
    }

    /**
     * The flag is set synchronously before launching, so a quick second click already sees
     * isDownloading as true and is dropped.
     */
    internal fun downloadStudyContent(libraryItem: LibraryItem) {
        _isDownloading.update { true }
        _downloadProgress.update { 1f }
        viewModelScope.launch(Dispatchers.IO) {
            var errorMsg: String? = null
            // The image-download setting is read once, when the download starts.
            downloadStudyContent(libraryItem, settings.downloadImages.first()).collect { status ->
                when(status) {
                    is ProgressStatus.InProgress -> {
                        _isDownloading.update { true }
                        // Progress arrives on a 0–100 scale and is stored as a fraction: 45
                        // becomes 0.45.
                        _downloadProgress.update { status.progress / 100f }
                    }
                    is ProgressStatus.Complete -> {
                        _isDownloading.update { false }
                        _downloadProgress.update { 100f }
                    }
                    is ProgressStatus.Error -> {
                        _isDownloading.update { false }
                        _downloadProgress.update { 0f }
                        // Only the message is kept; collection continues until the flow completes.
                        errorMsg = status.message
                    }
                }
            }
            // Cleared again after collection, so the flag drops even if the flow ends without
            // Complete or Error.
            _isDownloading.update { false }
            // A recorded error takes precedence; otherwise completion navigates to the content
            // screen.
            if (errorMsg != null) {
                eventChannel.send(LibraryEvent.ShowError(errorMsg!!))
            } else {
                eventChannel.send(LibraryEvent.NavigateToContentScreen(libraryItem))
            }
        }
    }

    suspend fun loadTableOfContents(libraryItemSlug: String) {
        // Stored before reloading so reloadTableOfContents, and any later call to it, reads the
        // same slug from saved state.
        savedStateHandle[ARG_LIBRARY_SLUG] = libraryItemSlug
        reloadTableOfContents()
    }

    suspend fun reloadTableOfContents() {
        // Cleared first, so with no saved slug the list ends up empty.
        tableOfContents.clear()
        savedStateHandle.get<String>(ARG_LIBRARY_SLUG)?.let { slug ->
            tableOfContents.addAll(libraryRepo.getResourceGroups(slug))
        }
    }

    /**
     * Searches only the cached items and returns null when no item's slug matches.
     */
    suspend fun getLibraryItem(slug: String) = libraryRepo.getCachedLibraryItems().find { it.slug == slug }

    suspend fun getLibraryItemResource(libraryItemSlug: String, resourceSlug: String): LibraryItemResource = libraryRepo.getResource(libraryItemSlug, resourceSlug)

    companion object {
        // Key for the table-of-contents slug in the SavedStateHandle.
        const val ARG_LIBRARY_SLUG = "LIBRARY_SLUG"
    }
}
