/*
 * Holds the single activity's shell UI state (splash, beta warning, slider panel title, state and
 * buttons, library and reading plan visibility) as SavedStateHandle-backed LiveData, so each
 * setter writes the handle and observers of the matching LiveData see the new value, which also
 * survives process recreation. On construction it first prepares the local database user and
 * settings, then checks for a production user key. If that key is missing while the user is logged
 * in, it logs out, deletes local reading plan data, rebuilds the database user and fires onLogout.
 */
package com.lanmetra.esv.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.DatabaseHelper
import com.lanmetra.esv.dbclient.models.bible.User
import com.lanmetra.esv.readingplans.domain.interactor.DeleteLocalReadingPlanDataUseCase
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.sync.ApiManager
import com.lanmetra.esv.sync.domain.interactor.SyncAllDataUseCase
import com.lanmetra.esv.ui.bible.SliderState
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.utils.ApiManagerImpl
import com.lanmetra.esv.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class SingleActivityViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context,
    private val dbClient: DatabaseClient,
    private val apiManager: ApiManager,
    private val settings: Settings,
    private val isLoggedIn: IsLoggedInUseCase,
    private val syncAllData: SyncAllDataUseCase,
    private val deleteLocalReadingPlanData: DeleteLocalReadingPlanDataUseCase
) : ViewModel() {

    /**
     * One-shot event with no payload, fired only after the logout cleanup in
     * logOutAndDeleteLocalData has finished.
     */
    val onLogout = SingleLiveEvent<Void?>()

    /**
     * The default false applies only when the handle has no saved value for the key; a restored
     * value wins.
     */
    private val _hasShownBetaWarning = savedStateHandle.getLiveData(HAS_SHOWN_BETA_WARNING, false)
    val hasShownBetaWarning: LiveData<Boolean> = _hasShownBetaWarning

    private val _splashDone = savedStateHandle.getLiveData(STATE_SPLASH_DONE, false)
    val splashDone: LiveData<Boolean> = _splashDone

    /**
     * Starts as "ESV" until setSliderTitle stores a value.
     */
    private val _sliderTitle = savedStateHandle.getLiveData(STATE_SLIDER_TITLE, "ESV")
    val sliderTitle: LiveData<String> = _sliderTitle

    private val _sliderPanelState = savedStateHandle.getLiveData(STATE_SLIDER_PANEL_STATE, SliderState.HIDDEN)
    val sliderPanelState: LiveData<SliderState> = _sliderPanelState

    private val _anchored = savedStateHandle.getLiveData(STATE_SLIDER_ANCHORED, false)
    val anchored: LiveData<Boolean> = _anchored

    private val _cancelButtonVisible = savedStateHandle.getLiveData(STATE_SLIDER_CANCEL_VISIBLE, false)
    val cancelButtonVisible: LiveData<Boolean> = _cancelButtonVisible

    /**
     * The done button defaults to visible, while the cancel button defaults to hidden.
     */
    private val _doneButtonVisible = savedStateHandle.getLiveData(STATE_SLIDER_DONE_VISIBLE, true)
    val doneButtonVisible: LiveData<Boolean> = _doneButtonVisible

    private val _libraryVisible = savedStateHandle.getLiveData(STATE_LIBRARY_VISIBLE, false)
    val libraryVisible: LiveData<Boolean> = _libraryVisible

    private val _readingPlansVisible = savedStateHandle.getLiveData(STATE_READING_PLANS_VISIBLE, false)
    val readingPlansVisible: LiveData<Boolean> = _readingPlansVisible

    /**
     * setUpDB runs before handleBetaStatus, so the database user and settings are in place before
     * any logout path can rebuild them; both run synchronously while the view model is
     * constructed.
     */
    init {
        setUpDB()
        handleBetaStatus()
    }

    // region UI State Management

    fun setSplashDone(done: Boolean) {
        savedStateHandle[STATE_SPLASH_DONE] = done
    }

    fun markBetaWarningScreenCompleted() {
        savedStateHandle[HAS_SHOWN_BETA_WARNING] = true
    }

    /**
     * A null title is ignored and the previous one is kept. Only the text before the first
     * underscore survives, so "Genesis_1" becomes "Genesis", and a leading underscore yields an
     * empty title. Anything longer than 20 characters is cut to 20 characters plus "...", giving
     * 23 characters.
     */
    fun setSliderTitle(incomingTitle: String?) {
        var inTitle = incomingTitle ?: return
        if (inTitle.contains("_")) {
            inTitle = inTitle.split("_")[0]
        }
        if (inTitle.length > 20) {
            inTitle = inTitle.substring(0, 20) + "..."
        }
        savedStateHandle[STATE_SLIDER_TITLE] = inTitle
    }

    /**
     * Keeps the anchored flag in step with the panel state: ANCHORED sets it true, and every other
     * state sets it false.
     */
    fun setSliderPanelState(newState: SliderState) {
        savedStateHandle[STATE_SLIDER_PANEL_STATE] = newState
        setAnchored(newState == SliderState.ANCHORED)
    }

    fun setCancelButtonVisible(shouldShow: Boolean) {
        savedStateHandle[STATE_SLIDER_CANCEL_VISIBLE] = shouldShow
    }

    fun setDoneButtonVisible(shouldShow: Boolean) {
        savedStateHandle[STATE_SLIDER_DONE_VISIBLE] = shouldShow
    }

    fun setLibraryVisible(shouldShow: Boolean) {
        savedStateHandle[STATE_LIBRARY_VISIBLE] = shouldShow
    }

    fun setReadingPlansVisible(shouldShow: Boolean) {
        savedStateHandle[STATE_READING_PLANS_VISIBLE] = shouldShow
    }

    fun setAnchored(shouldAnchor: Boolean) {
        savedStateHandle[STATE_SLIDER_ANCHORED] = shouldAnchor
    }

    /**
     * Only EXPANDED is collapsed; HIDDEN, ANCHORED and COLLAPSED are left unchanged.
     */
    fun closeSliderPanelIfOpen() {
        if (savedStateHandle.get<SliderState>(STATE_SLIDER_PANEL_STATE) == SliderState.EXPANDED) {
            setSliderPanelState(SliderState.COLLAPSED)
        }
    }

    /**
     * Launched in viewModelScope, so the sync is cancelled when the view model is cleared.
     */
    fun startSync() {
        viewModelScope.launch {
            syncAllData.invoke()
        }
    }

    // endregion UI State Management

    private fun handleBetaStatus() {
        // runBlocking holds the constructing thread until the key lookup and isLoggedIn finish.
        // The cast requires the injected ApiManager to be an ApiManagerImpl.
        runBlocking {
            val productionKey = (apiManager as ApiManagerImpl).getProductionUserKey(applicationContext)
            // A null key and a blank key both take the else branch.
            if (productionKey?.isNotBlank() ?: false) {
                // production key still exists so do nothing
            } else {
                // production user key is blank
                if (isLoggedIn()) {
                    // this is a user without prod, log out and DELETE LOCAL data
                    logOutAndDeleteLocalData()
                } else {
                    // is not logged in already - nothing to do
                }
            }
        }
    }

    private fun setUpDB() {
        val db = DatabaseHelper(applicationContext)
        // An existing user row is loaded by id 1. Otherwise a row is created, and bookmarks plus
        // the in-memory User(1) are set up only if the new id is 1; any other id leaves
        // dbClient.user as it was.
        if (db.checkIfUserIsInDB()) {
            dbClient.user = db.getUserById(1)
        } else {
            val id = db.initUser()
            if (id == 1L) {
                db.initBookmarks()
                dbClient.user = User(1)
            }
        }
        // Settings are loaded in every branch, and the helper is closed afterwards.
        settings.load()
        db.close()
    }

    private fun logOutAndDeleteLocalData() {
        // Logout happens at once, while the cleanup runs in a coroutine: delete reading plan data,
        // re-create the default user, then notify observers.
        dbClient.logout()
        viewModelScope.launch {
            deleteLocalReadingPlanData()
            setUpDB()
            onLogout.call()
        }
    }

    companion object {
        /**
         * These are the handle keys; renaming one drops any state already saved under the old key.
         */
        private const val HAS_SHOWN_BETA_WARNING = "beta_warning"
        private const val STATE_SPLASH_DONE = "splash_done"
        private const val STATE_SLIDER_PANEL_STATE = "panel_state"
        private const val STATE_SLIDER_ANCHORED = "anchored"
        private const val STATE_SLIDER_TITLE = "title"
        private const val STATE_SLIDER_CANCEL_VISIBLE = "cancel_visible"
        private const val STATE_SLIDER_DONE_VISIBLE = "done_visible"
        private const val STATE_LIBRARY_VISIBLE = "library_visible"
        private const val STATE_READING_PLANS_VISIBLE = "reading_plans_visible"
    }
}
