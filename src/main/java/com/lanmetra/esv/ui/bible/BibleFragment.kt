/*
 * Hosts the continuous Bible reading screen. It shows a recycler over every chapter, top and
 * bottom bars that slide away while scrolling, and a sliding panel that carries the library and
 * reading-plan navigation hosts. It also manages child popups for verse selection, cross
 * references and footnotes, plus an audio playback sheet. The reading position lives in the
 * activity-scoped BibleViewModel: a finished scroll is written back with setBibleRef, and each new
 * bibleRef value returns through an observer that scrolls only when the visible verse differs, so
 * the two directions do not chase each other. Slider, library and reading-plan state live in the
 * activity view model and are mirrored onto views by observers installed in onCreateView. The
 * height of the audio sheet also goes through the view model, which lifts the text-tracking pill
 * above the sheet.
 */
package com.lanmetra.esv.ui.bible

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ShareActionProvider
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.telvebex.bibleref.AbsoluteChapterNum
import com.telvebex.bibleref.BibleRef
import com.telvebex.logging.CedarLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.lanmetra.esv.R
import com.lanmetra.esv.bible.ui.BibleRecyclerAdapter
import com.lanmetra.esv.bible.ui.BibleRecyclerView
import com.lanmetra.esv.bible.ui.EntireBibleRecyclerAdapter
import com.lanmetra.esv.bible.ui.domain.SelectedText
import com.lanmetra.esv.bible.ui.settings.map
import com.lanmetra.esv.bible.ui.views.SpanSelectTextView
import com.lanmetra.esv.audio.VolumeChangeObserver
import com.lanmetra.esv.audio.playback.AudioPlaybackState
import com.lanmetra.esv.audio.playback.AudioViewController
import com.lanmetra.esv.bibleref.utils.BibleRefNavigator
import com.lanmetra.esv.data.bible.FormattedBibleTextSource
import com.lanmetra.esv.databinding.BibleFragmentBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.SingleActivityViewModel
import com.lanmetra.esv.ui.bible.bookpicker.BookPickerFragment
import com.lanmetra.esv.ui.bible.popups.crossref.CrossrefFragment
import com.lanmetra.esv.ui.bible.popups.footnote.FootnoteFragment
import com.lanmetra.esv.ui.bible.popups.versepopup.VersePopUpFragment
import com.lanmetra.esv.ui.getDisplaySettingsSnapshot
import com.lanmetra.esv.ui.settings.SettingsActivity
import com.lanmetra.esv.utils.addUserHighlight
import com.lanmetra.esv.utils.clearUserHighlight
import com.lanmetra.esv.utils.dpToPx
import com.lanmetra.esv.utils.removeSelectedVerseDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class BibleFragment : Hilt_BibleFragment(), VersePopUpFragment.VersePopUpListener {

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var database: DatabaseClient

    @Inject
    lateinit var formattedBibleTextSource: FormattedBibleTextSource

    @Inject
    lateinit var bibleRefNavigator: BibleRefNavigator

    /**
     * Set in onCreateView. The binding property reads it with !!, so any use before the view is
     * inflated throws.
     */
    private var _binding: BibleFragmentBinding? = null
    private val binding: BibleFragmentBinding get() = _binding!!

    private val activityViewModel: SingleActivityViewModel by activityViewModels()
    /**
     * Activity-scoped, so every fragment in the same activity shares this reading position and
     * audio state.
     */
    val viewModel: BibleViewModel by activityViewModels()

    private var mShareActionProvider: ShareActionProvider? = null

    private var mFootnoteFragment: FootnoteFragment? = null

    private var mCrossRefFragment: CrossrefFragment? = null

    /**
     * Read by the adapter through isShowingAppBars and by jumpScrollToRef, which subtracts the top
     * bar height only while this is true. It flips when a bar animation is started, not when it
     * ends.
     */
    var isBarsVisible = true
        private set

    /**
     * Set when a footnote popup is added and cleared by removeFootnotePopup. The adapter's
     * isShowingModal reads it together with isCrossrefShowing.
     */
    var isFootnoteShowing = false
        private set

    /**
     * Set before a cross-reference popup is added and cleared by removeCrossRefPopup, even when no
     * popup is held.
     */
    var isCrossrefShowing = false
        private set

    /**
     * Created in setupBibleRecyclerView. The scroll and highlight code reads verse spans from it
     * with !!, so it needs the view to exist.
     */
    var mAdapter: BibleRecyclerAdapter? = null
    /**
     * While true, the recycler's touch listener consumes every touch, taps stop showing the bars,
     * and the title no longer toggles the book picker.
     */
    var mShouldDisableRecyclerViewTouch = false

    /**
     * Assigned in onViewCreated. LiveData observers and clicks only run once the view is started,
     * which comes after that assignment.
     */
    private lateinit var audioViewController: AudioViewController
    /**
     * Registered in subscribeToSystemAudioControls and unregistered in onDestroy.
     */
    private lateinit var volumeChangeObserver: VolumeChangeObserver

    /**
     * Binds the layout to both view models, wires the listeners, then installs the observers that
     * mirror view model state onto views. The helper calls come after _binding is set because each
     * of them reads binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BibleFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            activityViewModel = this@BibleFragment.activityViewModel
            bibleViewModel = this@BibleFragment.viewModel
            audioPlayback.apply {
                viewModel = this@BibleFragment.viewModel
                lifecycleOwner = this@BibleFragment.viewLifecycleOwner
            }
        }

        // The recycler comes first so the scroll and click listeners below have an adapter to work
        // with.
        setupBibleRecyclerView()
        setClickListeners()
        setSlidingLayout()

        binding.searchButton.setOnClickListener {
            findNavController().navigate(R.id.action_bibleFragment_to_searchFragment)
        }

        binding.textTrackingPillResume.setOnClickListener {
            viewModel.resumeTextTracking()
        }

        binding.textTrackingPillDismiss.setOnClickListener {
            viewModel.dismissTextTrackingPill()
        }

        configureAudioPlaybackUI()

        // Tapping the faded area behind the open panel collapses it directly on the panel view.
        binding.slidingLayout.setFadeOnClickListener {
            binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        binding.slidingLayout.setAnchorPoint(0.5f)
        binding.dragView.visibility = View.VISIBLE

        // Hide the foreground fragment of the main nav host
        getForegroundFragment()?.view?.visibility = View.GONE

        // Each new reference first closes the slider, then scrolls unless the recycler already
        // shows that verse. Values written from onScrollComplete match the current location, so
        // they do not cause a second scroll.
        viewModel.bibleRef.observe(viewLifecycleOwner) {
            if (it != null) {
                // Close the slider panel if it's open
                activityViewModel.closeSliderPanelIfOpen()
                scrollToBibleRefIfNotAlreadyThere(it)
            }
        }

        // The same title goes to the fixed top bar and to the title that scrolls with the text.
        viewModel.chapterTitle.observe(viewLifecycleOwner) {
            binding.topBarTitle.text = it
            binding.scrollTitle.text = it
        }

        // INVISIBLE keeps the pill's space in the layout, so showing it again does not shift its
        // neighbours.
        viewModel.isTextTrackingPillVisible.observe(viewLifecycleOwner) {
            binding.textTrackingPill.visibility = when (it) {
                true -> View.VISIBLE
                false -> View.INVISIBLE
            }
        }

        // Only the change matters here; adjustTextTrackingPillPosition reads the current height
        // itself.
        viewModel.playbackControlsDialogHeight.observe(viewLifecycleOwner) {
            adjustTextTrackingPillPosition()
        }

        // Each stored slider state maps one to one onto the panel library's state. DRAGGING is
        // never stored by setSlidingLayout, but it is still mapped.
        activityViewModel.sliderPanelState.observe(viewLifecycleOwner) { sliderPanelState ->
            binding.slidingLayout.panelState = when (sliderPanelState) {
                SliderState.EXPANDED -> SlidingUpPanelLayout.PanelState.EXPANDED
                SliderState.COLLAPSED -> SlidingUpPanelLayout.PanelState.COLLAPSED
                SliderState.ANCHORED -> SlidingUpPanelLayout.PanelState.ANCHORED
                SliderState.HIDDEN -> SlidingUpPanelLayout.PanelState.HIDDEN
                SliderState.DRAGGING -> SlidingUpPanelLayout.PanelState.DRAGGING
            }
        }

        // Each flag change shows or hides the displayed child of the library nav host.
        activityViewModel.libraryVisible.observe(viewLifecycleOwner) {
            if (it) {
                showLibrary()
            } else {
                hideLibrary()
            }
        }

        // Same as the library observer, but for the reading-plans nav host.
        activityViewModel.readingPlansVisible.observe(viewLifecycleOwner) {
            if (it) {
                showReadingPlans()
            } else {
                hideReadingPlans()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared view model doubles as the audio controller.
        audioViewController = viewModel

        // A true SPLASH_DONE argument marks the splash as finished before the observer below first
        // delivers, so the splash is skipped. A missing or false argument leaves the view model
        // unchanged.
        if (arguments?.getBoolean(SPLASH_DONE, false) == true) {
            activityViewModel.setSplashDone(true)
        }

        // Not done shows the splash. Done with the tutorial still pending shows the tutorial. Done
        // with the tutorial completed does nothing.
        activityViewModel.splashDone.observe(viewLifecycleOwner) { done ->
            val notYetSeenTutorial = settings.hasNotCompletedTutorial()

            if (!done) {
                showSplashScreen()
            } else if (notYetSeenTutorial) {
                showTutorialScreen()
            }
        }

        // Registered on the parent fragment manager under PERSONAL. A true DID_CHANGE redraws
        // every chapter. A VERSE_LOCATION verse id also closes the book picker and moves there
        // with audio stopped. Both can apply to one result.
        setFragmentResultListener(PERSONAL) { _, result ->
            val didChange = result.getBoolean(DID_CHANGE)
            if (didChange) updateAdapter()

            result.getString(VERSE_LOCATION)?.let {
                hideBookPicker()
                stopAudioAndGoToBibleRef(
                    BibleRef.fromVerseId(it)
                )
            }
        }

        // The book picker reports under its own tag. The picker is hidden whether or not a
        // bible_ref came back, so a result without one simply closes it.
        childFragmentManager.setFragmentResultListener(FRAG_TAG_BOOK_PICKER, viewLifecycleOwner) { _, result ->
            val bibleRef: BibleRef? = result.getParcelable("bible_ref")

            if (bibleRef != null) {
                stopAudioAndGoToBibleRef(bibleRef)
            }

            hideBookPicker()
        }

        // The popup is removed before navigating, so isCrossrefShowing is already false when the
        // new reference scrolls the text.
        childFragmentManager.setFragmentResultListener("cross_reference", viewLifecycleOwner) { _, result ->
            removeCrossRefPopup()
            result.getString("cross_reference_verse_id")?.let { verseId ->
                stopAudioAndGoToBibleRef(BibleRef.fromVerseId(verseId))
            }
        }

        // Started here so the recycler ends fully opaque even if no jump scroll runs.
        tryForceAnimateBibleTextFadeIn()
    }

    /**
     * Pairs with the registration made from onCreateView through configureAudioPlaybackUI.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireContext()
            .contentResolver
            .unregisterContentObserver(volumeChangeObserver)
    }

    /**
     * The display settings are mapped once here, and the lambda returns that same snapshot on
     * every call. The other lambdas read this fragment's fields live, so the adapter sees bar and
     * popup state as it changes.
     */
    private fun setupBibleRecyclerView() {
        val context = requireContext()
        val displaySettings = map(requireContext().getDisplaySettingsSnapshot())
        // Taps show the bars unless touch is disabled. Verse taps open the selection popup for
        // that chapter, and cross-reference and footnote taps open their popups.
        mAdapter = EntireBibleRecyclerAdapter(
            context,
            { displaySettings },
            formattedBibleTextSource = formattedBibleTextSource,
            isShowingAppBars = { isBarsVisible },
            showAppBars = { showAppBars() },
            isShowingModal = { isCrossrefShowing || isFootnoteShowing },
            dismissModal = { removeCrossRefPopup(); removeFootnotePopup() },
            onItemClick = {
                if (!mShouldDisableRecyclerViewTouch) {
                    showAppBars()
                }
            },
            onVerseTap = { selectedText, absChapterNum -> showVerseSelectionDialog(selectedText, absChapterNum) },
            onCrossrefTap = { text, letter, bibleRef -> newCrossRefFragmentInstance(text, letter, bibleRef) },
            onFootnoteTap = { text, number, _ -> newFootnoteFragmentInstance(text, number.toString().last()) },
        )
        binding.bibleRecyclerView.adapter = mAdapter
        // Returning mShouldDisableRecyclerViewTouch consumes the event when true, so the recycler
        // does not scroll. The view model hears of every touch either way.
        binding.bibleRecyclerView.setOnTouchListener { _, _ ->
            viewModel.onTouchBibleText()
            mShouldDisableRecyclerViewTouch
        }
        binding.bibleRecyclerView.setOnScrollListener(object : BibleRecyclerView.OnBibleScrollListener {
            override fun onScrollToNewItem() {}
            override fun onFling() {}
            // When scrolling stops, the verse at the top becomes the view model's reference,
            // passing false rather than the true used by stopAudioAndGoToBibleRef. An
            // IllegalStateException, raised when the top chapter's view or verses cannot be found,
            // is logged and leaves the reference unchanged.
            override fun onScrollComplete() {
                try {
                    val pos = binding.bibleRecyclerView.scrollLocation
                    CedarLog.d("esv-scroll", getBibleRefFromScrollLocation().humanReadable + " { " + pos.position + " : " + pos.offset + " }")
                    viewModel.setBibleRef(getBibleRefFromScrollLocation(), false)
                } catch (e: IllegalStateException) {
                    CedarLog.e(e)
                }
            }
        })
    }

    /**
     * Redraws every bound chapter; called when the personal screen reports a change.
     */
    private fun updateAdapter() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Settled panel states are written to the activity view model, whose observer in onCreateView
     * writes them back to the panel. DRAGGING is transient and is left out of that loop.
     */
    private fun setSlidingLayout() {
        binding.slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelStateChanged(panel: View, previousState: SlidingUpPanelLayout.PanelState, newState: SlidingUpPanelLayout.PanelState) {
                val sliderState = newState.mapSliderState()
                when (sliderState) {
                    SliderState.DRAGGING -> {
                        // Dragging is not passed on to the view model
                    }
                    else -> activityViewModel.setSliderPanelState(sliderState)
                }
            }

            override fun onPanelSlide(panel: View, slideOffset: Float) {
                // Nothing to do
            }
        })
        // Routes the collapse through the view model so the stored state and the panel stay in
        // step.
        binding.slidingLayout.setFadeOnClickListener {
            activityViewModel.setSliderPanelState(SliderState.COLLAPSED)
        }
        binding.slidingLayout.setAnchorPoint(0.5f)
    }

    /**
     * Returns the first child of the nav host with id bible_screen_fragment in the parent fragment
     * manager. Returns null when that host is missing or has no children.
     */
    fun getForegroundFragment(): Fragment? {
        val navHostFragment: Fragment? = parentFragmentManager.findFragmentById(R.id.bible_screen_fragment)
        val fragments: List<Fragment>? = navHostFragment?.childFragmentManager?.fragments
        return if (fragments != null && fragments.size > 0) fragments[0] else null
    }

    private fun setClickListeners() {
        binding.doneButton.setOnClickListener {
            removeSlider()
        }
        // Cancel steps back inside whichever panel host is showing. Reading plans win when both
        // flags are true.
        binding.cancelButton.setOnClickListener {
            if (activityViewModel.readingPlansVisible.value == true) {
                binding.navHostFragmentReadingPlans.findNavController().navigateUp()
            } else {
                binding.navHostFragmentLibrary.findNavController().navigateUp()
            }
        }

        // Any drag or fling hides the bars. A tap brings them back through onItemClick.
        binding.bibleRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    hideAppBars()
                }
            }
        })

        binding.topBarTitle.setOnClickListener {
            // Toggles the picker. A picker that was never added counts as hidden.
            if (!mShouldDisableRecyclerViewTouch) {
                val bookPickerFrag = childFragmentManager.findFragmentByTag(FRAG_TAG_BOOK_PICKER) as BookPickerFragment?
                if (bookPickerFrag == null || bookPickerFrag.isHidden) {
                    showBookPicker()
                } else {
                    hideBookPicker()
                }
            }
        }
        // The picker is hidden first so it is not left over the text when this screen returns.
        binding.esvButton.setOnClickListener {
            hideBookPicker()
            findNavController().navigate(R.id.action_bibleFragment_to_esvFragment)
        }
        binding.audioButton.setOnClickListener {
            showAudioPlaybackControls()
        }
        binding.personalButton.setOnClickListener {
            findNavController().navigate(R.id.action_bibleFragment_to_personalFragment)
        }
        binding.settingsButton.setOnClickListener {
            startActivity(
                Intent(requireContext(), SettingsActivity::class.java)
            )
        }
        // Library and reading plans share the panel, so showing one clears the other's flag before
        // the panel expands.
        binding.libraryButton.setOnClickListener {
            activityViewModel.setLibraryVisible(true)
            activityViewModel.setReadingPlansVisible(false)
            activityViewModel.setSliderPanelState(SliderState.EXPANDED)
            binding.slidingLayout.setTouchEnabled(true)
        }
        binding.readingPlansButton.setOnClickListener {
            activityViewModel.setReadingPlansVisible(true)
            activityViewModel.setLibraryVisible(false)
            activityViewModel.setSliderPanelState(SliderState.EXPANDED)
        }
    }

    fun showAppBars() {
        animateTopBarDown()
        animateBottomBarUp()
    }

    fun hideAppBars() {
        animateTopBarUp()
        animateBottomBarDown()
    }

    /**
     * Hides the panel and clears both flags; the observers then hide the displayed child of each
     * nav host.
     */
    private fun removeSlider() {
        activityViewModel.setSliderPanelState(SliderState.HIDDEN)
        activityViewModel.setReadingPlansVisible(false)
        activityViewModel.setLibraryVisible(false)
    }

    /**
     * Moves the top bar up by its own height plus 45 pixels, so a 150 px bar ends at -195. The
     * height is read at call time, so a bar that has not been laid out yet moves only 45 px.
     */
    private fun animateTopBarUp() {
        val distanceToHide: Float = binding.topBar.height - 0f // currentTranslationY=0
        binding.topBar.animate()
            .translationY(-(distanceToHide + 45))
            .setInterpolator(AccelerateInterpolator(4f))
        isBarsVisible = false
    }

    private fun animateTopBarDown() {
        binding.topBar.animate()
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator(4f))
            .start()
        isBarsVisible = true
    }

    /**
     * The pill returns only when the playback controls are known to be hidden. A null value leaves
     * it in place, and while the controls are visible its offset is owned by
     * adjustTextTrackingPillPosition.
     */
    private fun animateBottomBarUp() {
        binding.bottomBar.animate()
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator(4f))
            .start()
        if (viewModel.isPlaybackControlsVisible.value == false) {
            binding.textTrackingPill.animate()
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator(4f))
                .start()
        }
    }

    private fun animateBottomBarDown() {
        // Same rule as the top bar, downward: a 120 px bar ends at 165.
        val distanceToHide: Float = binding.bottomBar.height - 0f // currentTranslationY=0
        binding.bottomBar.animate()
            .translationY(distanceToHide + 45)
            .setInterpolator(AccelerateInterpolator(4f))

        // The pill drops by the bar height so it stays pinned relative to the hidden bottom bar,
        // unless it stands above the playback controls.
        if (viewModel.isPlaybackControlsVisible.value == false) {
            binding.textTrackingPill.animate()
                .translationY(binding.bottomBar.height.toFloat())
                .setInterpolator(AccelerateInterpolator(4f))
        }
    }

    /**
     * Closes the audio sheet first. The first call adds the picker with the current verse id as
     * its argument. Later calls refresh that argument and unhide the same instance, so the picker
     * keeps its state between openings. An already visible picker is left alone. It needs bibleRef
     * to be set, since it reads it with !!.
     */
    private fun showBookPicker() {
        dismissAudioControls()
        val bookPickerFragment = childFragmentManager.findFragmentByTag(FRAG_TAG_BOOK_PICKER) as BookPickerFragment?
        if (bookPickerFragment == null) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    R.id.fragment_container_book_picker,
                    BookPickerFragment::class.java,
                    bundleOf(
                        VERSE_LOCATION to viewModel.bibleRef.value!!.verseId
                    ),
                    FRAG_TAG_BOOK_PICKER
                )
            }
        } else if (bookPickerFragment.isHidden) {
            bookPickerFragment.arguments = bundleOf(
                VERSE_LOCATION to viewModel.bibleRef.value!!.verseId
            )
            childFragmentManager.commit {
                setReorderingAllowed(true)
                show(bookPickerFragment)
            }
        }
    }

    /**
     * Hides rather than removes the picker so showBookPicker can reuse it. Does nothing if it was
     * never added.
     */
    private fun hideBookPicker() {
        val bookPickerFragment = childFragmentManager.findFragmentByTag(FRAG_TAG_BOOK_PICKER) as BookPickerFragment?
        if (bookPickerFragment != null) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                hide(bookPickerFragment)
            }
        }
    }

    /**
     * The library nav host is created on first use and then kept. Later calls unhide its first
     * child if hideLibrary hid it. Either way it becomes the primary navigation fragment of the
     * child fragment manager, which is where back navigation is routed.
     */
    private fun showLibrary() {
        var navHostFragLibrary = childFragmentManager.findFragmentByTag(FRAG_TAG_LIBRARY_NAVHOST) as NavHostFragment?
        if (navHostFragLibrary == null) {
            navHostFragLibrary = NavHostFragment.create(R.navigation.nav_graph_library)
            childFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.nav_host_fragment_library, navHostFragLibrary!!, FRAG_TAG_LIBRARY_NAVHOST)
                setPrimaryNavigationFragment(navHostFragLibrary)
            }
        } else {
            val navHostFragLibDisplayed = navHostFragLibrary.childFragmentManager.fragments[0]
            if (navHostFragLibDisplayed != null && navHostFragLibDisplayed.isHidden) {
                navHostFragLibrary.childFragmentManager.commit {
                    setReorderingAllowed(true)
                    show(navHostFragLibDisplayed)
                }
            }
            childFragmentManager.commit { setPrimaryNavigationFragment(navHostFragLibrary) }
        }
    }

    /**
     * Hides only the displayed child of the library host, keeping the host and its back stack for
     * showLibrary to reuse. Does nothing if the host was never created.
     */
    private fun hideLibrary() {
        val navHostFragLibrary = childFragmentManager.findFragmentByTag(FRAG_TAG_LIBRARY_NAVHOST) as NavHostFragment?
        if (navHostFragLibrary != null) {
            val navHostFragLibDisplayed = navHostFragLibrary.childFragmentManager.fragments[0]
            if (navHostFragLibDisplayed != null && navHostFragLibDisplayed.isVisible) {
                navHostFragLibrary.childFragmentManager.commit {
                    setReorderingAllowed(true)
                    hide(navHostFragLibDisplayed)
                }
            }
        }
    }

    /**
     * Same pattern as showLibrary, for the reading-plans graph and container.
     */
    private fun showReadingPlans() {
        var navHostFragReadingPlans = childFragmentManager.findFragmentByTag(FRAG_TAG_READING_PLANS_NAVHOST) as NavHostFragment?
        if (navHostFragReadingPlans == null) {
            navHostFragReadingPlans = NavHostFragment.create(R.navigation.nav_graph_reading_plans)
            childFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.nav_host_fragment_reading_plans, navHostFragReadingPlans!!, FRAG_TAG_READING_PLANS_NAVHOST)
                setPrimaryNavigationFragment(navHostFragReadingPlans)
            }
        } else {
            val navHostFragReadingPlansDisplayed = navHostFragReadingPlans.childFragmentManager.fragments[0]
            if (navHostFragReadingPlansDisplayed != null && navHostFragReadingPlansDisplayed.isHidden) {
                navHostFragReadingPlans.childFragmentManager.commit {
                    setReorderingAllowed(true)
                    show(navHostFragReadingPlansDisplayed)
                }
            }
            childFragmentManager.commit { setPrimaryNavigationFragment(navHostFragReadingPlans) }
        }
    }

    /**
     * Same pattern as hideLibrary: only the displayed child is hidden, and the host keeps its back
     * stack.
     */
    private fun hideReadingPlans() {
        val navHostFragReadingPlans = childFragmentManager.findFragmentByTag(FRAG_TAG_READING_PLANS_NAVHOST) as NavHostFragment?
        if (navHostFragReadingPlans != null) {
            val vpDisplayed = navHostFragReadingPlans.childFragmentManager.fragments[0]
            if (vpDisplayed != null && vpDisplayed.isVisible) {
                navHostFragReadingPlans.childFragmentManager.commit {
                    setReorderingAllowed(true)
                    hide(vpDisplayed)
                }
            }
        }
    }

    /**
     * Added under VERSE_POPUP_TAG so removeVersePopup can find it again. Each call adds a new
     * popup.
     */
    fun showVerseSelectionDialog(selectedText: SelectedText, @AbsoluteChapterNum absChapterNum: Int) {
        val frag = VersePopUpFragment.newInstance(selectedText, absChapterNum)
        childFragmentManager.commit {
            add(R.id.frame_verse_popup, frag, VERSE_POPUP_TAG)
        }
    }

    override fun onVersePopUpDone() {
        removeVersePopup()
    }

    /**
     * The popup is removed first, which applies its highlight choice, and then the note screen
     * opens with the bundle the popup supplied.
     */
    override fun onVersePopUpOpenNote(notesBundle: Bundle) {
        removeVersePopup()
        findNavController().navigate(R.id.action_bibleFragment_to_noteFragment, notesBundle)
    }

    /**
     * The flag is set before the popup exists, so the adapter's isShowingModal sees it at once. A
     * null ref still opens the popup, after logging the current position to Crashlytics. If that
     * position cannot be worked out, a shorter message without it is logged instead.
     */
    fun newCrossRefFragmentInstance(verseString: String, letter: Char, ref: BibleRef?) {
        isCrossrefShowing = true

        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val height = size.y

        if (ref == null) {
            try {
                val currentVerseId = getBibleRefFromScrollLocation()
                FirebaseCrashlytics.getInstance().log("Null cross-ref verse id: (" + currentVerseId.humanReadable + ", " + verseString + ") [" + letter + "]")
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("Null cross-ref verse id: $verseString [$letter]")
            }
        }
        // The popup is placed at 0,0 and added under a fixed tag. Its instance is kept so
        // removeCrossRefPopup can remove exactly this one.
        mCrossRefFragment = CrossrefFragment.newInstance(verseString, 0f, 0f, letter, ref)
        childFragmentManager.commit {
            add(R.id.frame_crossref_popup, mCrossRefFragment!!, "Frame Crossref Popup")
        }
    }

    fun newFootnoteFragmentInstance(text: String, number: Char) {
        isFootnoteShowing = true
        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Kept in mFootnoteFragment so removeFootnotePopup can remove exactly this instance.
        mFootnoteFragment = FootnoteFragment.newInstance(text, 0f, 0f, number)
        childFragmentManager.commit {
            add(R.id.frame_footnote_popup, mFootnoteFragment!!, "Frame Footnote Popup")
        }
    }

    /**
     * Clears the selection decoration, then applies or clears the user highlight across the
     * popup's low-to-high index in that chapter's text view, using the chapter's verse spans and
     * the popup's lower verse. Finally it removes the popup. If the chapter's view or text view is
     * not currently laid out, the method returns before the removal.
     */
    private fun removeVersePopup() {
        val versePopup = childFragmentManager.findFragmentByTag(VERSE_POPUP_TAG) as? VersePopUpFragment
        if (versePopup != null && versePopup.isAdded) {
            clearVerseSelectionStyling()
            val absoluteChapterNum = versePopup.getAbsChapterNum()
            val verseSpansList = mAdapter!!.getVerseSpansList(absoluteChapterNum)
            val verseRefInView = BibleRef.fromVerseId(versePopup.getLowerVerse())
            val viewHolder = binding.bibleRecyclerView.layoutManager.findViewByPosition(absoluteChapterNum) ?: return
            val chapterTextView = viewHolder.findViewById<SpanSelectTextView>(R.id.chapter_text) ?: return
            if (versePopup.isVerseHighlighted()) {
                addUserHighlight(
                    chapterTextView, verseSpansList, versePopup.getLowIndex(), versePopup.getHighIndex(),
                    versePopup.getActiveHighlight(), verseRefInView
                )
            } else {
                clearUserHighlight(
                    chapterTextView, verseSpansList, versePopup.getLowIndex(), versePopup.getHighIndex(),
                    verseRefInView
                )
            }
            childFragmentManager
                .beginTransaction()
                .remove(versePopup)
                .commit()
        }
    }

    /**
     * Clears the flag even when no popup is held, so calling it twice does nothing more.
     */
    fun removeCrossRefPopup() {
        if (mCrossRefFragment != null) {
            childFragmentManager
                .beginTransaction()
                .remove(mCrossRefFragment!!)
                .commit()
            mCrossRefFragment = null
        }
        isCrossrefShowing = false
    }

    /**
     * Same as removeCrossRefPopup, for the footnote popup.
     */
    fun removeFootnotePopup() {
        if (mFootnoteFragment != null) {
            childFragmentManager
                .beginTransaction()
                .remove(mFootnoteFragment!!)
                .commit()
            mFootnoteFragment = null
        }
        isFootnoteShowing = false
    }

    /**
     * Only the first and last visible chapter positions are cleared; when one chapter fills the
     * screen both are the same position.
     */
    private fun clearVerseSelectionStyling() {
        removeSelectedVerseDecoration(binding.bibleRecyclerView.layoutManager.findFirstVisibleItemPosition())
        removeSelectedVerseDecoration(binding.bibleRecyclerView.layoutManager.findLastVisibleItemPosition())
    }

    /**
     * The inner call passes a SpanSelectTextView, so it resolves to the imported utility rather
     * than to this Int overload. A chapter with no laid-out view is skipped.
     */
    private fun removeSelectedVerseDecoration(absoluteChapterNum: Int) {
        binding.bibleRecyclerView.layoutManager
            .findViewByPosition(absoluteChapterNum)
            ?.findViewById<SpanSelectTextView>(R.id.chapter_text)
            ?.let { removeSelectedVerseDecoration(it) }
    }

    /**
     * Posted so it runs after pending layout. The view model decides between a glide and a jump.
     */
    fun scrollToCurrentBibleRef() {
        binding.bibleRecyclerView.post {
            if (viewModel.shouldSmoothScroll()) {
                smoothScrollToCurrentRef()
            } else {
                jumpScrollToCurrentRef()
            }
        }
    }

    /**
     * scrollToPosition puts the chapter cell at the top, then scrollBy moves down to the line
     * holding the character after the verse span's start. When the bars are shown, it stops below
     * the top bar. For example, text 40 px below the cell top, a verse line top of 600 and a 150
     * px bar give 640 - 150 = 490. If the target verse or view is missing, no scrollBy runs and
     * the fade-in is skipped.
     */
    private fun jumpScrollToRef(targetRef: BibleRef) {
        val absoluteChapterNum = targetRef.absoluteChapterNum

        val recycler = binding.bibleRecyclerView
        recycler.scrollToPosition(absoluteChapterNum)

        // Views and text layouts can only be measured once layout has finished; otherwise the same
        // work waits for the next layout change.
        if (recycler.isLaidOut && !recycler.isLayoutRequested) {
            val verseList = mAdapter!!.getVerseSpansList(absoluteChapterNum)
            val holder = recycler.layoutManager.findViewByPosition(absoluteChapterNum) ?: return
            holder.findViewById<SpanSelectTextView>(R.id.chapter_text)?.run {
                val layout = layout
                val cellPosition = recycler.layoutManager.measureHeightFromCellTopToTextTop(absoluteChapterNum)
                val targetVerse = verseList.firstOrNull { it.ref == targetRef } ?: return
                val verseY = cellPosition + layout.getLineTop(layout.getLineForOffset(targetVerse.start + 1))
                val offset = if (isBarsVisible) {
                    verseY - binding.topBar.height
                } else {
                    verseY
                }
                recycler.scrollBy(offset)
                animateBibleTextFadeIn()
            }
        } else {
            recycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first so it runs only once, on the first layout after the jump.
                    recycler.removeOnLayoutChangeListener(this)
                    val verseList = mAdapter!!.getVerseSpansList(absoluteChapterNum)
                    val holder = recycler.layoutManager.findViewByPosition(absoluteChapterNum) ?: return
                    holder.findViewById<SpanSelectTextView>(R.id.chapter_text)?.run {
                        val layout = layout
                        val cellPosition = recycler.layoutManager.measureHeightFromCellTopToTextTop(absoluteChapterNum)
                        val targetVerse = verseList.firstOrNull { it.ref == targetRef } ?: return
                        val verseY = cellPosition + layout.getLineTop(layout.getLineForOffset(targetVerse.start + 1))
                        val toScrollBy = if (isBarsVisible) {
                            verseY - binding.topBar.height
                        } else {
                            verseY
                        }
                        recycler.scrollBy(toScrollBy)
                        animateBibleTextFadeIn()
                    }
                }
            })
        }
    }

    /**
     * Brings the recycler to full opacity over 50 ms; it is harmless when alpha is already 1.
     */
    private fun animateBibleTextFadeIn() {
        binding.bibleRecyclerView.animate()
            .alpha(1f)
            .setDuration(50L)
            .start()
    }

    /**
     * Fades in at 0.5, 1 and 2 seconds after the fragment resumes. launchWhenResumed suspends the
     * block while the fragment is paused.
     */
    private fun tryForceAnimateBibleTextFadeIn() {
        // Repeat the fade-in after increasing delays
        lifecycleScope.launchWhenResumed {
            delay(500L)
            animateBibleTextFadeIn()
            delay(500L)
            animateBibleTextFadeIn()
            delay(1000L)
            animateBibleTextFadeIn()
        }
    }

    private fun jumpScrollToCurrentRef() {
        val currentBibleRef = viewModel.bibleRef.value ?: return
        jumpScrollToRef(currentBibleRef)
    }

    /**
     * Within one chapter, it jumps to the neighbouring verse on the side the reader came from,
     * then smooth scrolls the line distance back to the target, so only the last stretch animates.
     * Reading at or past the target jumps to the verse after it: with a target line top of 400 and
     * the next verse at 460, distanceY is -60 and the text glides back 60 px. Reading before it
     * jumps to the verse before and glides forward.
     */
    private fun smoothScrollToCurrentRef() {
        val currentBibleRef = viewModel.bibleRef.value ?: return
        // Bars are hidden first because jumpScrollToRef offsets by the top bar only while they are
        // shown.
        hideAppBars()

        val startingBibleRef = getBibleRefFromScrollLocation()

        // A different chapter is jumped to instead of smooth scrolled
        if (startingBibleRef.absoluteChapterNum != currentBibleRef.absoluteChapterNum) {
            jumpScrollToCurrentRef()
            return
        }

        val targetBibleRef: BibleRef?
        if (startingBibleRef >= currentBibleRef) {
            targetBibleRef = bibleRefNavigator.getVerseAfter(currentBibleRef)
        } else {
            targetBibleRef = bibleRefNavigator.getVerseBefore(currentBibleRef)
        }

        // A target with no neighbour in that direction returns without scrolling at all.
        targetBibleRef ?: return

        val absoluteChapterNum = currentBibleRef.absoluteChapterNum
        val verseList = mAdapter!!.getVerseSpansList(absoluteChapterNum)
        val currentRefSpan = verseList.firstOrNull { it.ref == currentBibleRef } ?: return
        val targetRefSpan = verseList.firstOrNull { it.ref == targetBibleRef } ?: return
        // getBibleRefFromScrollLocation above throws when this chapter's view is missing, so
        // reaching here means it was found then.
        val holder = binding.bibleRecyclerView.layoutManager.findViewByPosition(absoluteChapterNum)!!
        val layout = holder.findViewById<SpanSelectTextView>(R.id.chapter_text).layout
        val currentRefLine = layout.getLineForOffset(currentRefSpan.start + 1)
        val targetRefLine = layout.getLineForOffset(targetRefSpan.start + 1)
        // Measured from the chapter's text layout before the jump, so the value does not depend on
        // where the jump leaves the view.
        val distanceY = layout.getLineTop(currentRefLine) - layout.getLineTop(targetRefLine)
        jumpScrollToRef(targetBibleRef)

        val recycler = binding.bibleRecyclerView
        if (recycler.isLaidOut && !recycler.isLayoutRequested) {
            recycler.smoothScrollBy(distanceY)
        } else {
            recycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    recycler.smoothScrollBy(distanceY)
                }
            })
        }
    }

    /**
     * If the current position cannot be read, it scrolls anyway.
     */
    private fun scrollToBibleRefIfNotAlreadyThere(bibleRef: BibleRef) {
        var scroll = true
        try {
            val currentBibleRef = getBibleRefFromScrollLocation()
            if (currentBibleRef == bibleRef) scroll = false
        } catch (e: IllegalStateException) {
            CedarLog.w("IllegalStateException scrolling to BibleRef")
        }

        if (scroll) {
            scrollToCurrentBibleRef()
        }
    }

    /**
     * Finds the last verse whose first line starts above the scroll offset plus 8 dp. With a
     * scroll offset of 300 px, 8 dp = 16 px and verse tops of 100, 250 and 400, the checks give 84
     * < 300 and 234 < 300, then 384 is not below 300, so the second verse is returned.
     */
    @Throws(IllegalStateException::class)
    private fun getBibleRefFromScrollLocation(): BibleRef {
        val chapter = binding.bibleRecyclerView.scrollLocation.position
        val offset = binding.bibleRecyclerView.scrollLocation.offset
        val verseList = mAdapter!!.getVerseSpansList(chapter)
        val holder = binding.bibleRecyclerView.layoutManager.findViewByPosition(chapter)
        var best: BibleRef? = null
        if (holder != null) {
            val layout = holder.findViewById<SpanSelectTextView>(R.id.chapter_text).layout
            val chapterOffset = binding.bibleRecyclerView.layoutManager.measureHeightFromCellTopToTextTop(chapter)
            for (spanner in verseList) {
                val position = spanner.start + 1
                val ref = spanner.ref
                val topLine = layout.getLineTop(layout.getLineForOffset(position))
                val top = chapterOffset + topLine
                // The 8 dp slack counts a verse that starts just below the top edge as already
                // reached.
                if (top - dpToPx(8) < offset) {
                    best = ref
                } else {
                    // The first verse below the line ends the search. If no verse was above it
                    // yet, that first verse is returned.
                    return best ?: ref
                }
            }
        }
        // Reached when the chapter view is missing or its verse list is empty. A chapter whose
        // verses all start above the line returns its last verse.
        return best ?: throw IllegalStateException("Cannot determine current BibleRef from scroll position")
    }

    private fun showSplashScreen() {
        findNavController().navigate(R.id.action_bibleFragment_to_splashFragment)
    }

    private fun showBetaWarningScreen() {
        findNavController().navigate(R.id.action_bibleFragment_to_betaWarningFragment)
    }

    private fun showTutorialScreen() {
        findNavController().navigate(R.id.action_bibleFragment_to_tutorialFragment)
    }

    /**
     * Stops audio and closes the sheet before moving, passing true to setBibleRef. The bibleRef
     * observer then scrolls to the new reference.
     */
    private fun stopAudioAndGoToBibleRef(bibleRef: BibleRef) {
        audioViewController.stopAudio()
        dismissAudioControls()
        viewModel.setBibleRef(bibleRef, true)
    }

    /**
     * Wires the sheet's buttons to the audio controller and keeps its verse and voice labels
     * current. It ends by hooking the volume slider to the system music stream.
     */
    private fun configureAudioPlaybackUI() = binding.audioPlayback.run {
        audioClose.setOnClickListener {
            audioViewController.onAudioControlsDismissed()
            dismissAudioControls()
        }
        audioPlayButton.setOnClickListener {
            audioViewController.toggleAudioPlayPause()
        }
        audioPreviousVerse.setOnClickListener {
            audioViewController.previousVerseAudio()
        }
        audioNextVerse.setOnClickListener {
            audioViewController.nextVerseAudio()
        }
        audioVoicesButton.setOnClickListener {
            findNavController().navigate(R.id.action_bibleFragment_to_audioVoicesFragment)
        }
        audioControlsButton.setOnClickListener {
            findNavController().navigate(R.id.action_bibleFragment_to_audioControlsFragment)
        }
        // While audio is paused or stopped, the verse label follows the reading position. In other
        // states the audioBibleRef collector below sets it.
        this@BibleFragment.viewModel.bibleRef.observe(viewLifecycleOwner) {
            val isTrackingPlaybackCursor: Boolean = when (audioViewController.audioPlaybackState) {
                AudioPlaybackState.PAUSED, AudioPlaybackState.STOPPED -> true
                else -> false
            }
            if (isTrackingPlaybackCursor) {
                audioMetadataVerse.text = it.humanReadable
            }
        }
        // Only showing is handled here: a GONE sheet is reset to its resting position before it is
        // made visible. Hiding goes through dismissAudioControls.
        this@BibleFragment.viewModel.isPlaybackControlsVisible.observe(viewLifecycleOwner) {
            if (!it) return@observe

            val root: LinearLayout = audioPlaybackRoot
            if (root.visibility == View.GONE) {
                root.translationY = 0f
                root.visibility = View.VISIBLE
            }
        }
        // A null audio reference leaves the label unchanged.
        lifecycleScope.launch {
            this@BibleFragment.viewModel.audioBibleRef.collect { audioBibleRef ->
                audioBibleRef?.let { audioMetadataVerse.text = it.humanReadable }
            }
        }
        lifecycleScope.launch {
            // collectLatest drops an update still in progress when a newer voice arrives.
            this@BibleFragment.viewModel.audioVoice.collectLatest { voice ->
                audioMetadataVoice.text = voice.name
            }
        }
        subscribeToSystemAudioControls()
    }

    /**
     * The slider runs from 0 to the music stream's maximum and starts at the current level. Moving
     * it sets the level with flags 0, so no system volume UI appears. A content observer on system
     * settings, descendants included, pushes changes made elsewhere back into the slider.
     */
    private fun subscribeToSystemAudioControls() = binding.run {
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioPlayback.audioVolumeSlider.run {
            valueTo = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
            value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            addOnChangeListener { _, newValue, _ ->
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newValue.toInt(), 0)
            }
        }
        volumeChangeObserver = VolumeChangeObserver(requireContext().applicationContext) {
            audioPlayback.audioVolumeSlider.value = it.toFloat()
        }
        requireContext().applicationContext.contentResolver.registerContentObserver(
            android.provider.Settings.System.CONTENT_URI, true, volumeChangeObserver
        )
    }

    /**
     * The sheet is made visible first so the slide can be seen. Audio playback mode turns on only
     * after the 200 ms slide ends.
     */
    private fun showAudioPlaybackControls() = binding.run {
        val root: LinearLayout = audioPlayback.audioPlaybackRoot
        root.visibility = View.VISIBLE
        root.animate()
            .translationY(0f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@BibleFragment.viewModel.setIsAudioPlaybackMode(true)
                }
            })
            .start()
        // The height is read once the controls are laid out (they may have been GONE), so the pill
        // rises above them the first time too.
        root.doOnLayout { this@BibleFragment.viewModel.setPlaybackControlsDialogHeight(it.height) }
    }

    /**
     * Slides the sheet down by its own height, then sets it GONE and leaves audio playback mode.
     * The height is zeroed at once, so the pill drops while the sheet is still moving.
     */
    private fun dismissAudioControls() = binding.run {
        val root: LinearLayout = audioPlayback.audioPlaybackRoot
        root.animate()
            .translationY(root.height.toFloat())
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    root.visibility = View.GONE
                    this@BibleFragment.viewModel.setIsAudioPlaybackMode(false)
                }
            })
            .start()
        this@BibleFragment.viewModel.setPlaybackControlsDialogHeight(0)
    }

    /**
     * A positive controls height lifts the pill by that many pixels, so 320 gives -320. Zero or
     * null returns it to 0. The bottom bar animations leave the pill alone while controls are
     * visible, so this offset holds until the height changes.
     */
    private fun adjustTextTrackingPillPosition() {
        binding.run {
            val controlsHeight = this@BibleFragment.viewModel.playbackControlsDialogHeight.value ?: 0
            val offsetUp = controlsHeight > 0
            lifecycleScope.launch {
                textTrackingPill.animate()
                    .translationY(if (offsetUp) -controlsHeight.toFloat() else 0f)
                    .start()
            }
        }
    }

    /**
     * Keys shared with other screens. PERSONAL is the fragment result key, and DID_CHANGE and
     * VERSE_LOCATION are keys inside that result. VERSE_LOCATION is also the book picker's
     * argument key, and SPLASH_DONE is the argument read in onViewCreated. The FRAG_TAG values let
     * child fragments be found again.
     */
    companion object {
        const val PERSONAL = "personal"
        const val DID_CHANGE = "did_change"
        const val VERSE_LOCATION = "verse_location"
        const val VERSE_POPUP_TAG = "verse-popup"
        const val SPLASH_DONE = "warm-start"
        const val FRAG_TAG_BOOK_PICKER = "book_picker"
        const val FRAG_TAG_LIBRARY_NAVHOST = "library_navhost"
        const val FRAG_TAG_READING_PLANS_NAVHOST = "reading_plans_navhost"
    }
}
