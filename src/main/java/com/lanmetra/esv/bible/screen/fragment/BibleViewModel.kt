/*
 * Holds the Bible reader screen's state: which text is displayed and where, a back stack of
 * earlier displays, the current verse selection, and audio text tracking. Every change of position
 * goes through goToBibleRef, which replaces the display flow held by the datastore delegate.
 * textDisplayed, title and currentChapterHighlights are derived from that flow, and pushing,
 * popping or replacing a display updates textNavigationStack to match. A selection drives
 * verseState by combining the favorite, highlight and note flows for its start verse. Audio
 * position changes move the text only while tracking is on and not paused; touching the text
 * during playback pauses tracking and shows a pill until it is resumed or dismissed.
 */
package com.lanmetra.esv.bible.screen.fragment

import com.lanmetra.esv.utils.SimpleStack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.telvebex.bibleref.BibleTextDisplay
import com.telvebex.bibleref.EntireBible
import com.telvebex.bibleref.Passages
import com.telvebex.logging.CedarLog
import com.lanmetra.esv.analytics.Analytics
import com.lanmetra.esv.analytics.BookmarkColor as AnalyticsBookmarkColor
import com.lanmetra.esv.analytics.DeleteFavoriteContext
import com.lanmetra.esv.analytics.HighlightColor as AnalyticsHighlightColor
import com.lanmetra.esv.analytics.Screen
import com.lanmetra.esv.audio.data.AudioSettings
import com.lanmetra.esv.audio.playback.base.AudioPlaybackState
import com.lanmetra.esv.audio.playback.listen.ListenServiceConnection
import com.lanmetra.esv.bible.screen.modals.tooltip.VerseState
import com.lanmetra.esv.bible.ui.modals.crossref.asList
import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksFlowUseCase
import com.lanmetra.esv.bookmarks.domain.interactor.SetBookmarkUseCase
import com.lanmetra.esv.bookmarks.domain.interactor.SoftDeleteBookmarkUseCase
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.favorites.domain.interactor.IsVerseFavoritedFlowUseCase
import com.lanmetra.esv.favorites.domain.interactor.IsVerseFavoritedUseCase
import com.lanmetra.esv.favorites.domain.interactor.SetFavoriteUseCase
import com.lanmetra.esv.favorites.domain.interactor.SoftDeleteFavoriteUseCase
import com.lanmetra.esv.highlights.domain.interactor.GetHighlightsForChapterFlowUseCase
import com.lanmetra.esv.highlights.domain.interactor.SetHighlightUseCase
import com.lanmetra.esv.highlights.domain.interactor.SoftDeleteHighlightUseCase
import com.lanmetra.esv.highlights.domain.interactor.VerseHighlightFlowUseCase
import com.lanmetra.esv.highlights.domain.model.HighlightColor
import com.lanmetra.esv.history.domain.interactor.AddVerseToHistoryUseCase
import com.lanmetra.esv.notes.domain.interactor.AddNoteUseCase
import com.lanmetra.esv.notes.domain.interactor.DoesVerseHaveNoteFlowUseCase
import com.lanmetra.esv.notes.domain.interactor.GetActiveNotesFlowUseCase
import com.lanmetra.esv.notes.domain.interactor.UpdateNoteUseCase
import com.lanmetra.esv.notes.domain.model.Note
import com.lanmetra.esv.review.MarkScreenShownUseCase
import com.lanmetra.esv.settings.CurrentBibleTextDisplayDatastore
import com.lanmetra.esv.settings.asFlow
import com.lanmetra.esv.ui.getDisplaySettingsFlow
import com.lanmetra.esv.ui.getDisplaySettingsSnapshot
import com.lanmetra.esv.user.domain.interactor.IsLoggedInFlowUseCase
import com.lanmetra.esv.utils.mapState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

/**
 * Replaces the held stack with a fresh empty SimpleStack rather than emptying the existing one.
 */
internal fun <T> MutableStateFlow<SimpleStack<T>>.clear() = update { SimpleStack() }

// Returns the top item and removes it, or null when the stack is empty
internal fun <T> MutableStateFlow<SimpleStack<T>>.pop(): T? {
    // The top is read from the current value before the update. When peek gives null, no update
    // runs and null is returned. Otherwise the pop is applied to it.copy(), and that result is
    // what the update stores.
    return value.peek()?.also {
        update {
            it.copy().apply { pop() }
        }
    }
}

/**
 * Same pattern as pop: the item is pushed onto it.copy() inside update, and that result becomes
 * the new value.
 */
internal fun <T> MutableStateFlow<SimpleStack<T>>.push(item: T) {
    update {
        it.copy().apply { push(item) }
    }
}

/**
 * Hilt builds this view model with the use cases for favorites, highlights, bookmarks, notes,
 * history, review and login, plus the audio service connection and settings, the text display
 * datastore and the application context.
 */
@HiltViewModel
class BibleViewModel @Inject constructor(// audio playback service
    private val listenServiceConnection: ListenServiceConnection, private val audioSettings: AudioSettings, // history
    private val addVerseToHistory: AddVerseToHistoryUseCase, // favorites
    private val isVerseFavorited: IsVerseFavoritedUseCase, internal val isVerseFavoritedFlow: IsVerseFavoritedFlowUseCase, private val setFavorited: SetFavoriteUseCase, private val removeFavorite: SoftDeleteFavoriteUseCase, // highlights
    internal val getVerseHighlightFlow: VerseHighlightFlowUseCase, //just for chapter
    internal val getHighlightsForChapterFlow: GetHighlightsForChapterFlowUseCase, private val setHighlight: SetHighlightUseCase, private val removeHighlight: SoftDeleteHighlightUseCase, // bookmarks
    internal val getBookmarksFlow: GetActiveBookmarksFlowUseCase, private val setBookmark: SetBookmarkUseCase, private val removeBookmark: SoftDeleteBookmarkUseCase, private val _getNotesFlow: GetActiveNotesFlowUseCase, private val _addNote: AddNoteUseCase, private val _updateNote: UpdateNoteUseCase, internal val doesVerseHaveNote: DoesVerseHaveNoteFlowUseCase, // review
    private val markScreenShown: MarkScreenShownUseCase, //user settings
    currentBibleTextDisplayDatastore: CurrentBibleTextDisplayDatastore, //user
    private val _isLoggedIn: IsLoggedInFlowUseCase, @ApplicationContext context: Context
) : ViewModel() {

    /**
     * This is a Flow-typed property, and its reads and writes go through the datastore delegate.
     * Each navigation method assigns a new flow here, either directly or through goToBibleRef,
     * rather than emitting a value.
     */
    private var currentTextDisplayed by currentBibleTextDisplayDatastore

    /**
     * Back stack of whole BibleTextDisplay values, not just refs, so popping can restore an
     * earlier passage set as well as its position. It is pushed before in-text jumps and cleared
     * whenever a new display is chosen.
     */
    private var textNavigationStack = MutableStateFlow(SimpleStack<BibleTextDisplay>())
    /**
     * The current verse selection, which is None when nothing is selected; only verseState reads
     * it.
     */
    private val _selectedRange = MutableStateFlow<Option<BibleRefRange>>(None)
    private val _isAudioPlaybackMode = MutableStateFlow(value = false)
    val isAudioPlaybackMode = _isAudioPlaybackMode.asStateFlow()
    private val _isPlaybackControlsVisible = MutableStateFlow(value = false)
    val isPlaybackControlsVisible = _isPlaybackControlsVisible.asStateFlow()
    /**
     * Set when touching the text pauses audio text tracking, and cleared by resumeTextTracking or
     * dismissTextTrackingPill.
     */
    private val _isTextTrackingPillVisible = MutableStateFlow(value = false)

    // reference of the display that would be restored by popping the navigation stack
    val textNavPill: StateFlow<Option<BibleRef>> = textNavigationStack.mapLatest { stack ->
        stack.peek()?.currentRef?.asOption() ?: None
    }.stateIn(viewModelScope, SharingStarted.Eagerly, None)

    val isTextTrackingPillVisible = _isTextTrackingPillVisible.asStateFlow()

    /**
     * Rebuilt for each new selection, because flatMapLatest drops the previous combine. The
     * favorite, highlight and note flows are all keyed on the range's start only, so a selection
     * of verses 3 to 7 reports the state of verse 3. Emits None while nothing is selected.
     */
    val verseState: StateFlow<Option<VerseState>> = _selectedRange.flatMapLatest { selection ->
        when (selection) {
            is Some -> combine(
                isVerseFavoritedFlow(selection.value.start),
                getVerseHighlightFlow(selection.value.start),
                doesVerseHaveNote(selection.value.start),
            ) { isFavorited, highlight, hasNote ->
                VerseState(selection.value, isFavorited, highlight, hasNote).asOption()
            }
            else -> flowOf(None)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, None)

    /**
     * False until the login flow first emits; Eagerly keeps it collected for the view model's
     * lifetime.
     */
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val audioBibleRef = listenServiceConnection.audioRef

    /**
     * Read from the service at call time, so callers get a snapshot rather than a flow.
     */
    private val audioPlaybackState: AudioPlaybackState
        get() = listenServiceConnection.state.value

    private suspend fun isTextTrackingEnabled() = audioSettings.trackText.first()
    private suspend fun isAudioTrackingPaused() = audioSettings.isTextTrackingPaused().first()
    /**
     * True only when the trackText setting is true and tracking is not paused. Each check suspends
     * for the first value of its settings flow, and the pause flag is not read at all when
     * tracking is off.
     */
    internal suspend fun isTrackingAudio(): Boolean {
        if (!isTextTrackingEnabled()) return false
        return !isAudioTrackingPaused()
    }

    /**
     * Buffering counts as playing, so a touch during buffering also pauses tracking and smooth
     * scrolling stays on.
     */
    fun isAudioPlaying(): Boolean {
        return listOf(AudioPlaybackState.Playing, AudioPlaybackState.Buffering).contains(listenServiceConnection.state.value)
    }

    /**
     * Snapshot of the delegated display flow; it holds EntireBible at BibleRef(1, 1) until that
     * flow first emits.
     */
    val textDisplayed = currentTextDisplayed.stateIn(viewModelScope, SharingStarted.Eagerly, EntireBible(BibleRef(1, 1)))
    val currentRef get() = textDisplayed.value.currentRef
    /**
     * Re-subscribes to the chapter highlights whenever the display changes, cancelling the
     * previous chapter's flow. The value is an empty list until the first result arrives.
     */
    val currentChapterHighlights = textDisplayed.flatMapLatest { display ->
        getHighlightsForChapterFlow(display.currentRef)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())
    /**
     * Starts from a synchronous snapshot of the display settings, so the value is usable before
     * the settings flow emits, then follows that flow.
     */
    val displaySettings = getDisplaySettingsFlow(context).stateIn(viewModelScope, SharingStarted.Eagerly, getDisplaySettingsSnapshot(context))
    /**
     * Maps each display to its current ref's abbreviated label, with empty text given as the
     * initial value.
     */
    val title = mapState(
        textDisplayed,
        viewModelScope,
        initialValue = "",
    ) { display -> display.currentRef.humanReadableAbbrv }

    init {
        // Follows the audio service's current ref, and tracking is checked again on every
        // emission. When tracking is on and not paused, each non-null ref moves the text there
        // without a history entry, so playback does not write every verse into history.
        viewModelScope.launch(Dispatchers.IO) {
            listenServiceConnection.audioRef
                .collect {
                    if (isTrackingAudio()) {
                        it?.let { goToBibleRef(it, addToHistory = false) }
                    }
                }
        }

        // Every emission of trackText, including its first value at start, shows the playback
        // controls and logs the screen view, whether tracking was turned on or off.
        viewModelScope.launch(Dispatchers.IO) {
            audioSettings.trackText.collect {
                setPlaybackControlsVisible(true)
            }
        }
    }


    /**
     * Marks the Listen screen as shown on every call, even when hiding. It then logs
     * ListenControls or Bible as the screen now in view.
     */
    fun setPlaybackControlsVisible(visible: Boolean) {
        _isPlaybackControlsVisible.value = visible
        markScreenShown(MarkScreenShownUseCase.Screen.Listen)
        if (visible) {
            Analytics.logScreenView(Screen.ListenControls)
        } else {
            Analytics.logScreenView(Screen.Bible)
        }
    }

    /**
     * viewModelScope is cancelled when the view model is cleared, so the service release is
     * launched in GlobalScope to let it run after this view model is gone.
     */
    override fun onCleared() {
        GlobalScope.launch {
            listenServiceConnection.release()
        }
    }

    fun pushToTextNavStack(ref: BibleRef) {
        CedarLog.breadcrumb("bible", "pushToTextNavStack, at ${ref.humanReadableAbbrv}")

        // The current display is pushed before navigating, so the stack keeps the position being
        // left; the jump itself is recorded in history.
        textNavigationStack.push(textDisplayed.value)
        goToBibleRef(ref, true)
    }

    fun popFromTextNavStack() {
        CedarLog.breadcrumb("bible", "popFromTextNavStack")

        // Restores the saved display, including its passage set, then repositions to its ref
        // without a history entry. When the stack is empty, nothing happens.
        textNavigationStack.pop()?.let { display ->
            currentTextDisplayed = display.asFlow()
            goToBibleRef(display.currentRef, false)
        }
    }

    fun clearTextNavStack() {
        CedarLog.breadcrumb("bible", "clearTextNavStack")
        textNavigationStack.clear()
    }

    fun displayEntireBible(atRef: BibleRef, addToHistory: Boolean = true) {
        CedarLog.breadcrumb("bible", "displayEntireBible, at ${atRef.humanReadableAbbrv}")

        // The back stack is cleared after switching, so popping cannot return into the display
        // being replaced.
        currentTextDisplayed = EntireBible(atRef).asFlow()
        textNavigationStack.clear()
        goToBibleRef(atRef, addToHistory)
    }

    fun displayPassages(passages: List<BibleRefRange>, atRef: BibleRef) {
        CedarLog.breadcrumb(
            "bible",
            "displayPassages, ${passages.joinToString(";") { it.humanReadableAbbrv }} , at ${atRef.humanReadableAbbrv}"
        )

        // Shows the given passages positioned at atRef, clears the back stack and always records
        // atRef in history.
        currentTextDisplayed = Passages(passages, atRef).asFlow()
        textNavigationStack.clear()
        goToBibleRef(atRef, addToHistory = true)
    }

    fun displayPassage(passage: BibleRefRange) {

        // A single range is shown as a one-element passage list, positioned at its start verse.
        displayPassages(
            passage.asList(), passage.start
        )
    }

    fun goToBibleRef(newBibleRef: BibleRef, addToHistory: Boolean) {
        CedarLog.breadcrumb("bible", "goToBibleRef: ${newBibleRef.humanReadableAbbrv}")
        // Wraps the current display flow so that each display it emits gets newBibleRef as its
        // position, keeping the display type and passages. Every other navigation method changes
        // position this way.
        currentTextDisplayed = currentTextDisplayed.map { display -> display.withCurrentRef(newBibleRef) }
        if (addToHistory) {
            saveToHistory(newBibleRef)
        }
    }

    private fun saveToHistory(ref: BibleRef) {
        // Fire-and-forget write on the IO dispatcher; the caller does not wait for it.
        viewModelScope.launch(Dispatchers.IO) {
            addVerseToHistory(ref)
        }
    }

    fun onTouchBibleText() {
        viewModelScope.launch(Dispatchers.IO) {
            // Acts only while audio is playing or buffering and tracking is active. In that case
            // it pauses tracking, which also shows the tracking pill.
            if (!isAudioPlaying())
                return@launch

            if (isTrackingAudio())
                pauseTextTracking()
        }
    }

    fun onSelectRange(refRange: BibleRefRange) {
        // A new range makes verseState switch to that range's start verse.
        _selectedRange.value = refRange.asOption()
    }

    fun onClearSelection() {
        _selectedRange.value = None
    }

    fun toggleFavorite(refRange: BibleRefRange) {
        // Adds or removes the favorite on the start verse, and logs the whole range to analytics
        // in either case.
        viewModelScope.launch(Dispatchers.IO) {
            if (!isVerseFavorited(refRange.start)) { // only the start of the range is checked
                setFavorited(refRange.start)

                Analytics.logFavoriteCreated(refRange)
            } else {
                removeFavorite(refRange.start)
                Analytics.logFavoriteDeleted(refRange, DeleteFavoriteContext.VerseSelectionMenu)
            }
        }
    }

    fun addHighlight(refRange: BibleRefRange, color: HighlightColor) {
        viewModelScope.launch(Dispatchers.IO) {
            // The highlight covers the full range from start to end. Analytics is logged only
            // after this call returns.
            setHighlight(color, refRange.start, refRange.end)

            Analytics.logHighlightCreated(
                color = color.let {
                    // Yellow is reported as GoldHighlight. Any color other than Blue, Red or
                    // Yellow is reported as Legacy with its enum name.
                    when (it) {
                        HighlightColor.Blue -> AnalyticsHighlightColor.BlueHighlight
                        HighlightColor.Red -> AnalyticsHighlightColor.RedHighlight
                        HighlightColor.Yellow -> AnalyticsHighlightColor.GoldHighlight
                        else -> AnalyticsHighlightColor.Legacy(it.name)
                    }
                }, refRange = refRange
            )
        }
    }

    fun removeHighlight(refRange: BibleRefRange) {
        viewModelScope.launch(Dispatchers.IO) {
            removeHighlight(refRange.start, refRange.end)
        }
    }

    fun addBookmark(refRange: BibleRefRange, color: BookmarkColor) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the range's start verse is stored with the bookmark; the end is ignored.
            setBookmark(Bookmark(color = color, start = refRange.start))

            Analytics.logBookmarkCreated(
                color = when (color) {
                    BookmarkColor.Blue -> AnalyticsBookmarkColor.BlueBookmark
                    BookmarkColor.Red -> AnalyticsBookmarkColor.RedBookmark
                    BookmarkColor.Gold -> AnalyticsBookmarkColor.GoldBookmark
                }, ref = refRange.start
            )
        }
    }

    fun removeBookmark(refRange: BibleRefRange) {
        viewModelScope.launch(Dispatchers.IO) {
            removeBookmark(refRange.start)
        }
    }

    fun addNote(note: Note) {
        viewModelScope.launch(Dispatchers.IO) {
            // The store call runs on IO, and AddNoteScreen dismisses without waiting for it.
            _addNote(note)
        }
    }

    fun updateNote(note: Note) {
        viewModelScope.launch(Dispatchers.IO) {
            _updateNote(note)
        }
    }

    /**
     * Emits the note with this local id each time the notes list changes. mapNotNull drops lists
     * that lack it, so an unknown id gives a flow that never emits.
     */
    fun getNote(localId: String) = _getNotesFlow().mapNotNull { list ->
        list.find { it.localId == localId }
    }

    /**
     * One-shot lookup in the first notes list, matching a note whose first ref equals the range
     * exactly. A note that lists this range second is not found, and the result is null when there
     * is no list or no match.
     */
    suspend fun getNote(refRange: BibleRefRange) = _getNotesFlow().firstOrNull()?.firstOrNull { it.refs.firstOrNull() == refRange }

    fun setAudioTextTracking(trackingEnabled: Boolean) {
        CedarLog.breadcrumb("esv-audio", "setAudioScrollAudio($trackingEnabled)")

        //if tracking audio playback
        if (trackingEnabled && isAudioPlaying()) {
            audioBibleRef.value?.let {
                goToBibleRef(it, addToHistory = false)
            }
        }
    }

    fun setIsAudioPlaybackMode(isPlaybackMode: Boolean) {
        _isAudioPlaybackMode.value = isPlaybackMode

        // Entering playback mode forces the controls visible without the analytics and
        // screen-shown calls of setPlaybackControlsVisible. Leaving the mode leaves their
        // visibility as it is.
        if (isPlaybackMode) {
            _isPlaybackControlsVisible.value = true
        }
    }

    /**
     * Scrolling animates while audio is playing or buffering, or while the controls are showing.
     */
    fun shouldSmoothScroll() = isAudioPlaying() || isPlaybackControlsVisible.value

    private fun pauseTextTracking() {
        // The pause is saved asynchronously, while the pill is shown at once without waiting for
        // it.
        viewModelScope.launch(Dispatchers.IO) {
            audioSettings.pauseTextTracking()
        }

        _isTextTrackingPillVisible.value = true
    }

    fun resumeTextTracking() {
        viewModelScope.launch(Dispatchers.IO) {
            audioSettings.unpauseTextTracking()
        }

        // Jumps to the audio ref right away, without waiting for the unpause to be saved or for
        // the next audio ref to arrive.
        setAudioTextTracking(true)
        _isTextTrackingPillVisible.value = false
    }

    fun dismissTextTrackingPill() {
        // Hides the pill only; tracking stays paused until resumeTextTracking is called.
        _isTextTrackingPillVisible.value = false
    }
}
