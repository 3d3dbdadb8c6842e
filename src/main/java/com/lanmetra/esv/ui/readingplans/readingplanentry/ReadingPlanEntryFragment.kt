/*
 * Shows one day of a reading plan: a horizontal week scroller for choosing a day, a month label,
 * and one row per reading with a subheading, a tappable passage reference, optional devotional
 * HTML in a WebView and a completion checkbox. onCreate passes the plan slug from the arguments to
 * ReadingPlanEntryViewModel. subscribeUI then collects the loadingState, defaultSelectedDay and
 * readingPlanProgress flows, and configureUI builds every view from viewModel.readingPlan.
 * selectedDay is shared state: the view model or the week adapter's callback sets it, and
 * configureEntryView, updateMonth and the checkbox listeners read it. Toggling any checkbox sends
 * the indexes of all checked rows to the view model as that day's progress.
 */
package com.lanmetra.esv.ui.readingplans.readingplanentry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.FragmentReadingPlanEntryBinding
import com.lanmetra.esv.databinding.PassageLayoutBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.domain.CompletableStatus
import com.lanmetra.esv.readingplans.domain.interactor.CompleteReadingPlanReadingUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetAllReadingPlanEntriesUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanEntriesCountUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanEntryReadingsCountUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanEntryUseCase
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.sync.ApiManager
import com.lanmetra.esv.ui.SingleActivityViewModel
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.bible.BibleViewModel
import com.lanmetra.esv.ui.readingplans.readingplaninfo.ReadingPlanInfoFragment
import com.lanmetra.esv.utils.addDays
import com.lanmetra.esv.utils.dpToPx
import com.lanmetra.esv.utils.screenHeight
import com.lanmetra.esv.utils.toCalendar
import com.lanmetra.esv.views.telvebex.SentinelBookItalicTextView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Argument key that newInstance writes the slug under and onCreate reads it back from.
 */
private const val SLUG = "SLUG"

@AndroidEntryPoint(Fragment::class)
class ReadingPlanEntryFragment : Hilt_ReadingPlanEntryFragment() {
    /**
     * Set in onCreateView; the binding getter below throws if it is read while this is still null.
     */
    private var _binding: FragmentReadingPlanEntryBinding? = null
    private val viewModel: ReadingPlanEntryViewModel by viewModels()
    private val activityViewModel: SingleActivityViewModel by activityViewModels()
    private val bibleViewModel: BibleViewModel by activityViewModels()
    /**
     * Zero-based day index into the plan's entries and progressSnapshot; the week scroller
     * position holding it is selectedDay / 7.
     */
    var selectedDay = 0
    /**
     * Created in configureDateScroller; the progress collector and configureEntryView use it to
     * refresh the week cells.
     */
    var mWeekListAdapter: WeekListAdapter? = null

    @Inject
    lateinit var getAllEntries: GetAllReadingPlanEntriesUseCase

    @Inject
    lateinit var getPlanEntry: GetReadingPlanEntryUseCase

    @Inject
    lateinit var getEntriesCount: GetReadingPlanEntriesCountUseCase
    @Inject
    lateinit var getReadingsCount: GetReadingPlanEntryReadingsCountUseCase
    @Inject
    lateinit var completeReading: CompleteReadingPlanReadingUseCase
    @Inject
    lateinit var dbClient: DatabaseClient
    @Inject
    lateinit var apiManager: ApiManager
    @Inject
    lateinit var mSettings: Settings
    @Inject
    lateinit var uiSettings: UISettings

    /**
     * Character offset of the last touch on a passage reference, written by the touch listener and
     * read by the click listener, because click events carry no coordinates.
     */
    private var mOffset = 0

    private val binding: FragmentReadingPlanEntryBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, no slug is set; with arguments that lack SLUG, the !! throws.
        arguments?.let {
            val slug = it.getString(SLUG)!!
            viewModel.setPlanSlug(slug)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReadingPlanEntryBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.activityViewModel = activityViewModel
        binding.lifecycleOwner = this

        binding.timeText.textSize = 18f
        // Top padding of half the screen height less 50dp puts the spinner near the vertical
        // middle.
        binding.progressBar.setPadding(0, screenHeight/2 - dpToPx(50), 0, 0)
        binding.bottomBufferView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, screenHeight/2-96
        )
        // Collectors write to the binding, so they start only after it is inflated.
        subscribeUI()
        return view
    }

    private fun subscribeUI() {
        lifecycleScope.launch {
            // NOT_STARTED and IN_PROGRESS hide the content behind the spinner; SUCCESSFUL copies
            // the default day into selectedDay before configureUI, which reads it, and assumes
            // readingPlan is already set.
            viewModel.loadingState.collect { state ->
                when (state) {
                    CompletableStatus.NOT_STARTED, CompletableStatus.IN_PROGRESS -> {
                        binding.mainLayout.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    CompletableStatus.SUCCESSFUL -> {
                        binding.mainLayout.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        selectedDay = viewModel.defaultSelectedDay.value
                        configureUI(viewModel.readingPlan.value!!)
                    }
                    // On failure the user gets a toast and the screen pops back.
                    CompletableStatus.FAILED -> {
                        Toast.makeText(requireContext(), "Could not load reading plan. Are you connected to the Internet?", Toast.LENGTH_LONG).show()
                        findNavController().navigateUp()
                    }
                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            // Each new default day rebuilds the whole UI, but only once a plan has loaded; earlier
            // emissions are ignored.
            viewModel.defaultSelectedDay.collect { day ->
                viewModel.readingPlan.value?.let {
                    selectedDay = day
                    configureUI(it)
                }
            }
        }
        lifecycleScope.launch {
            // The emitted value is unused; the current plan is pushed to the adapter, and a scroll
            // listener is added that is anchored at the plan's start date, or at today if the plan
            // has not started.
            viewModel.readingPlanProgress.collect { _ ->
                val readingPlan = viewModel.readingPlan.value ?: return@collect

                mWeekListAdapter?.updateReadingPlan(readingPlan)
                val startDate = readingPlan.startedDate?.let(Date::from) ?: Date()
                binding.dateScroller.addOnScrollListener(DateScrollerListener(startDate, binding.timeText))
            }
        }
    }

    /**
     * Re-applies the plan title and the buttons on the activity-scoped view model each time the
     * fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.readingPlan.value?.let {
            configureSliderBar(it)
        }
    }

    /**
     * Order matters: the entry view and the adapter both read selectedDay, while scrollToToday
     * uses the view model's default day.
     */
    fun configureUI(pln: ReadingPlan) {
        configureEntryView(pln)
        configureDateScroller(pln)
        configureSliderBar(pln)
        scrollToToday()
    }

    private fun scrollToToday() {
        // Each scroller position is one week, so day 17 gives 17 / 7 = 2, the third week.
        val index = viewModel.defaultSelectedDay.value / 7
        binding.dateScroller.scrollToPosition(index)
    }

    /**
     * Shows the month of the selected day, e.g. a start of Jan 28 with selectedDay 5 gives Feb 2
     * and shows "February", formatted in the default locale.
     */
    private fun updateMonth(plan: ReadingPlan) {
        val planStartDate = plan.startedDate?.let(Date::from) ?: Date()
        val cal = planStartDate.toCalendar()
        cal.addDays(selectedDay)

        val sdf = SimpleDateFormat("MMMM")
        val dayOfTheWeek: String = sdf.format(cal.time)

        binding.timeText.text = dayOfTheWeek
    }

    /**
     * When scrolling settles, the first visible week position times 7 days is added to the start
     * date; position 4 adds 28 days. findFirstVisibleItemPosition returns -1 when nothing is
     * visible, which gives -7 days.
     */
    class DateScrollerListener(private val startDate: Date, private val monthTextView: SentinelBookItalicTextView) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val numOfDays = 7 * firstVisible

                val calendar = Calendar.getInstance()
                calendar.time = startDate
                calendar.add(Calendar.DATE, numOfDays)
                val sdf = SimpleDateFormat("MMMM")
                val dayOfTheWeek: String = sdf.format(calendar.time)
                monthTextView.text = dayOfTheWeek
            }
        }
    }

    /**
     * The adapter's callback reacts only to a different day, so tapping the selected day again
     * does nothing.
     */
    private fun configureDateScroller(pln: ReadingPlan) {
        updateMonth(pln)
        binding.dateScroller.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mWeekListAdapter = WeekListAdapter(requireContext(), pln, selectedDay, getEntriesCount, getReadingsCount, { day ->
            if (selectedDay != day) {
                selectedDay = day
                updateSelection()
            }
        })
        binding.dateScroller.adapter = mWeekListAdapter
        val startDate = pln.startedDate?.let(Date::from) ?: Date()
        binding.dateScroller.addOnScrollListener(DateScrollerListener(startDate, binding.timeText))
        val helper: SnapHelper = LinearSnapHelper()
        // attachToRecyclerView throws if a fling listener is already set, and configureUI can run
        // this again on the same scroller, so the listener is cleared first.
        binding.dateScroller.onFlingListener=null
        helper.attachToRecyclerView(binding.dateScroller)

        // Loads the plan banner with Glide, whose AUTOMATIC strategy picks the disk cache mode.
        Glide.with(this).load(pln.bannerImageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.imageForInfo)
    }

    /**
     * Rebuilds the reading rows of selectedDay; progress holds the indexes of readings already
     * done, and when it is null no box starts checked.
     */
    private fun configureEntryView(pln: ReadingPlan, notifyWeekDataChange: Boolean = false) {
        binding.viewCreatorWrapper.removeAllViews()
        val progress: List<Int>? = pln.progressSnapshot[selectedDay]
        binding.passageContainer.removeAllViews()

        // Blocks the calling thread until all entries load; indexing by selectedDay throws if the
        // day is past the last entry.
        val readingEntries = runBlocking { getAllEntries(pln) }
        readingEntries[selectedDay].readings.forEachIndexed { index, readingRun ->
            val passageBinding = PassageLayoutBinding.inflate(layoutInflater)
            passageBinding.descriptionEntryTwo.text = readingRun.subheading
            if(passageBinding.descriptionEntryTwo.text.isNullOrBlank() || passageBinding.descriptionEntryTwo.text.toString() == "") {
                passageBinding.descriptionEntryTwo.visibility = View.GONE
            }
            passageBinding.planReadingPassage.text = readingRun.passage
            // The link row stays hidden until the WebView finishes loading, or is shown at once
            // when there is no devotional content.
            passageBinding.linkWrapperTwo.visibility = View.INVISIBLE
            // The article stylesheet file is prepared, then read and inlined as CSS; the !! throws
            // if no file is set. The asset base URL lets the script tags load from the app assets.
            mSettings.setArticleTemplateFile()
            val articleHtml = mSettings.articleFile!!.readText()
            val html =
                """
            <html>
                ${(
                """
                <head>
                    <style>
                        $articleHtml
                    </style>
                    <script type=text/javascript src=file:///android_asset/JS/javascript.js> </script>
                    <script type=text/javascript src=file:///android_asset/JS/jquery.js> </script>
                </head>
            """).trimIndent()
                }
                <body>
                    ${readingRun.devotionalContent}
                </body>
            </html>
        """.trimIndent()
            passageBinding.devotionalContent.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    passageBinding.linkWrapperTwo.visibility = View.VISIBLE
                }
            }
            if (readingRun.devotionalContent.isEmpty()) {
                passageBinding.devotionalContent.visibility = View.GONE
                passageBinding.linkWrapperTwo.visibility = View.VISIBLE
            } else {
                passageBinding.devotionalContent.visibility = View.VISIBLE
                passageBinding.devotionalContent.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
            }
            // Returns false so the event still reaches the click listener after the offset is
            // recorded.
            passageBinding.planReadingPassage.setOnTouchListener { v, event ->
                val widget: TextView = v as TextView
                val x = event.x
                val y = event.y
                val layout = widget.layout
                if (layout != null) {
                    val line: Int = layout.getLineForVertical(y.toInt())
                    mOffset = layout.getOffsetForHorizontal(line, x)
                }
                false
            }
            passageBinding.planReadingPassage.setOnClickListener {
                var passage = passageBinding.planReadingPassage.text.toString()

                // only if there is a semi-colon in the ref, pick the part
                // that lies under the touch offset
                if(passage.contains(";")) {
                    // For example, for "John 3:16; Rom 8:28" with mOffset 12, curr reaches 9 (not
                    // past 12), then 10 after the semicolon, then 19 > 12, which picks " Rom
                    // 8:28"; an offset past the end keeps the full string.
                    var curr = 0

                    for(split in passage.split(";")) {
                        curr += split.length

                        // if we're past the intended click offset,
                        // and the current split should be clicked
                        if(curr > mOffset) {
                            passage = split
                            break
                        }

                        curr += 1 // for the semicolon
                    }
                }

                // refs that can't be parsed throw IllegalArgumentException; ignore them
                try {
                    val ref = BibleRef.parseBibleRef(passage)
                    // Hands the parsed reference to the activity-scoped Bible view model.
                    bibleViewModel.setBibleRef(ref, true)
                } catch(e: IllegalArgumentException) {}
            }
            // Rows are restored from the snapshot before the listener is attached, so restoring
            // does not send a progress update.
            passageBinding.checkboxTwo.isChecked = false
            if (progress != null && progress.contains(index)) {
                passageBinding.checkboxTwo.isChecked = true
            }
            // Any toggle sends the full set of checked rows for the day, not just this one.
            passageBinding.checkboxTwo.setOnCheckedChangeListener { _, _ ->
                updateProgress(selectedDay)
            }

            binding.passageContainer.addView(passageBinding.root)
        }
        // Only updateSelection passes true, so week cells redraw after the user picks another day.
        if (notifyWeekDataChange) { mWeekListAdapter!!.notifyDataSetChanged() }
    }

    private fun updateSelection() {
        val pln = viewModel.readingPlan.value ?: return
        updateMonth(pln)
        configureEntryView(pln, true)
    }

    /**
     * Child index equals reading index because rows are added in reading order, so rows 0 and 2
     * checked give [0, 2]; each child is assumed to be a LinearLayout holding checkbox_two.
     */
    private fun updateProgress(reading: Int) {
        val arr = arrayListOf<Int>()
        val childCount: Int = binding.passageContainer.childCount
        for (i in 0 until childCount) {
            val view: LinearLayout = binding.passageContainer.getChildAt(i) as LinearLayout
            if (view.findViewById<CheckBox>(R.id.checkbox_two).isChecked) {
                arr.add(i)
            }
        }
        viewModel.updateProgress(reading, arr)
    }

    /**
     * Sets the plan name as the slider title and shows the cancel and done buttons on the shared
     * activity view model.
     */
    private fun configureSliderBar(pln: ReadingPlan) {
        activityViewModel.setSliderTitle(pln.name)
        activityViewModel.setCancelButtonVisible(true)
        activityViewModel.setDoneButtonVisible(true)
    }

    /**
     * Stores the slug under SLUG in the arguments of a new ReadingPlanInfoFragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(slug: String): ReadingPlanInfoFragment {
            val fragment = ReadingPlanInfoFragment()
            val args = Bundle()
            args.putString(SLUG, slug)
            fragment.arguments = args
            return fragment
        }
    }
}
