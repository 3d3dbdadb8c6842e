/*
 * Shows the content of one library item for the current Bible passage as a vertical stack of
 * views. onCreateView adds a Table of Contents button first. It then launches a coroutine that
 * fetches the notes and resources for the item slug and passage, sorts them with
 * libraryContentComparator and wraps each in a ContainerItem. setItems turns each ContainerItem
 * into a styled button (for a resource) or a link-aware text view (for a note). Taps open resource
 * screens or move the shared BibleViewModel to a parsed reference. The activity view model's
 * slider title and buttons are reapplied on resume and whenever the hidden state changes.
 */
package com.lanmetra.esv.ui.library

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.FragmentLibraryItemBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.interactor.GetContentForLibraryItemUseCase
import com.lanmetra.esv.library.domain.model.LibraryContent
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.SingleActivityViewModel
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.bible.BibleViewModel
import com.lanmetra.esv.ui.library.library.ContainerItem
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.html.Html
import com.lanmetra.esv.utils.CustomSpannableStringBuilder
import com.lanmetra.esv.ui.views.CustomTypefaceSpan
import com.lanmetra.esv.utils.dpToPx
import com.lanmetra.esv.bibleref.utils.getFirstAndLastVerseInChapter
import com.lanmetra.esv.utils.screenHeight
import com.lanmetra.esv.utils.getThemedColor
import com.lanmetra.esv.views.NoteTextView
import com.lanmetra.esv.views.telvebex.TelvebexRelativeLayoutButton
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.util.Comparator

/**
 * A null ref sorts before any non-null ref, and two nulls are equal; otherwise BibleRef's own
 * ordering decides.
 */
private fun compareRefs(a: BibleRef?, b: BibleRef?): Int = when {
    a == null && b == null -> 0
    a == null -> -1
    b == null -> 1
    a < b -> -1
    a > b -> 1
    else -> 0
}

/**
 * Example: a resource and a note that start at the same ref give -1 when the resource is c1, so
 * the resource comes first. Two resources that start at the same ref but end at 3:20 and 3:10 put
 * the 3:20 one first.
 */
private fun compareLibraryContent(c1: LibraryContent, c2: LibraryContent): Int {
    // Order by start ref, then resources before notes, then by end ref descending
    val c1IsNote = c1 is LibraryItemNote
    // A resource's range runs from its first ref's start to its last ref's end. A resource with no
    // refs has null bounds, so it sorts ahead of everything with a start ref.
    val c1StartRef = when (c1) {
        is LibraryItemNote -> c1.startRef
        is LibraryItemResource -> c1.refs.firstOrNull()?.startRef
    }

    val c2IsNote = c2 is LibraryItemNote
    val c2StartRef = when (c2) {
        is LibraryItemNote -> c2.startRef
        is LibraryItemResource -> c2.refs.firstOrNull()?.startRef
    }

    val c1EndRef = when (c1) {
        is LibraryItemNote -> c1.endRef
        is LibraryItemResource -> c1.refs.lastOrNull()?.endRef
    }

    val c2EndRef = when (c2) {
        is LibraryItemNote -> c2.endRef
        is LibraryItemResource -> c2.refs.lastOrNull()?.endRef
    }

    // If the start ref of c2 is after the start ref of c1, put c2 after c1
    return if (compareRefs(c1StartRef, c2StartRef) < 0) {
        -1
    } else if (compareRefs(c1StartRef, c2StartRef) > 0) {
        1
    }
    // If c1 is a resource and c2 a note, put c1 first
    else if (!c1IsNote && c2IsNote) {
        -1
    }
    // If c2 is a resource and c1 a note, put c2 first
    else if (c1IsNote && !c2IsNote) {
        1
    } else if (compareRefs(c1EndRef, c2EndRef) > 0) {
        -1
    } else if (compareRefs(c1EndRef, c2EndRef) < 0) {
        // c1 ends earlier than c2 here, so it goes after c2; together with the branch above, this
        // sorts end refs in descending order.
        1
    } else {
        // Items equal in start, kind and end compare as 0; sortedWith is stable, so they keep the
        // order in which they were fetched.
        0
    }
}

/**
 * Wrapped as a java.util.Comparator so it can be passed to sortedWith.
 */
internal val libraryContentComparator =
    Comparator { c1: LibraryContent, c2: LibraryContent -> compareLibraryContent(c1, c2) }


@AndroidEntryPoint(Fragment::class)
class LibraryItemFragment : Hilt_LibraryItemFragment() {

    private var _binding: FragmentLibraryItemBinding? = null

    @Inject
    lateinit var _userInstance: DatabaseClient

    @Inject
    lateinit var getContentForLibraryItem: GetContentForLibraryItemUseCase

    /**
     * If this is null, onCreateView never starts the content load, so no note or resource views
     * are built.
     */
    private var libraryItemSlug: String? = null

    @Inject
    lateinit var libraryRepo: LibraryRepository

    @Inject
    lateinit var mSettings: Settings

    /**
     * Set in onCreateView before any note view is built; getNoteItemView sizes its margins and
     * padding from it.
     */
    private var twentyDP: Int = 0

    @Inject
    lateinit var uiSettings: UISettings

    private val activityViewModel: SingleActivityViewModel by activityViewModels()

    private val bibleViewModel: BibleViewModel by activityViewModels()

    /**
     * Holds the title argument cut at its first underscore. It becomes the slider title and also
     * decides which screen a resource button opens.
     */
    private var mSliderTitle: String = ""

    /**
     * The typefaces are loaded from assets on first use, which needs an attached context, and are
     * reused after that.
     */
    private val gothamBook by lazy {
        Typeface.createFromAsset(requireContext().assets, "FONT/CONFIRMED/Gotham/Gotham-Book.otf")
    }
    private val gothamMedium by lazy {
        Typeface.createFromAsset(requireContext().assets, "FONT/CONFIRMED/Gotham/Gotham-Medium.otf")
    }

    private val binding get() = _binding!!

    /**
     * Builds a tappable button for a resource. The label varies: blank for an empty name; the name
     * alone for an introduction; otherwise "Type: name", plus the range in parentheses when the
     * resource has refs. The span covers resourceType.length + 1 characters, so for "study" it
     * styles the six characters of "Study:" in the medium typeface.
     */
    private fun getResourceItemView(resource: LibraryItemResource): View {
        val button = TelvebexRelativeLayoutButton(requireContext())
        button.setButtonBackgroundColor(requireContext().getThemedColor(R.attr.libraryButtonColor))
        button.setTextSize(20)
        button.setElevation(0f)

        val template = Html.fromHtml(
            resource.name,
            0
        )

        val buttonText = when {
            // An empty name gives a blank label, even when refs exist.
            resource.name.isEmpty() -> {
                ""
            }
            resource.refs.isEmpty() -> {
                if (resource.resourceType == "introduction") {
                    template
                } else {
                    // String concatenation turns template into its plain text, so any styling from
                    // the name is dropped and only the prefix span is applied.
                    val path = resource.resourceType.capitalize() + ": " + template
                    val sbScheduleString = SpannableStringBuilder(path)
                    sbScheduleString.setSpan(
                        CustomTypefaceSpan("", gothamMedium),
                        0,
                        resource.resourceType.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sbScheduleString
                }
            }
            else -> {
                if (resource.resourceType != "introduction") {
                    val refs = resource.refs
                    // refs is non-empty in this branch, so first() and last() cannot throw.
                    val passage = getStartAndEndPassageString(refs.first().startRef, refs.last().endRef)
                    val path = resource.resourceType.capitalize() + ": " + template + passage
                    val sbScheduleString = SpannableStringBuilder(path)
                    sbScheduleString.setSpan(
                        CustomTypefaceSpan("", gothamMedium),
                        0,
                        resource.resourceType.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sbScheduleString
                } else {
                    template
                }
            }
        }
        button.setButtonInnerText(buttonText)
        button.setOnClickListener {
            val bundle = bundleOf(
                Pair("LIBRARY_ITEM_SLUG", libraryItemSlug),
                Pair("RESOURCE_SLUG", resource.slug),
                Pair(ARG_TITLE, template.toString())
            )
            // This title match routes the tap to a separate destination; every other title opens
            // the generic resource HTML screen.
            val resCode = if (mSliderTitle == "Knowing the Bible") {
                R.id.action_groupFragment_to_KTBFragment
            } else {
                R.id.action_groupFragment_to_resourceItemHtmlFragment
            }
            findNavController().navigate(
                resCode,
                bundle
            )
        }
        return button
    }

    /**
     * Builds a text view for a note. It parses the HTML, records every link range with its URL and
     * every bold range, then adds fresh spans on top (colour, the no-op clickable span and a
     * typeface for links, the medium typeface for bold). The link list travels inside NoteTextView
     * so the touch listener can hit-test it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun getNoteItemView(note: LibraryItemNote): View {
        //remember all link ranges and their targets here
        var verses_list = mutableListOf<Triple<Int, Int, CharSequence>>()

        //remember all bold indices here
        var bold_list = mutableListOf<Pair<Int, Int>>()

        //extract plain strings from entity encoded strings
        val template = Html.fromHtml(
            note.content
        )

        //Loop through and extract all link indices
        var i = 0
        // nextSpanTransition returns the next index where any CharacterStyle span starts or ends,
        // or the length if there is none, so each chunk [i, next) has uniform styling. Example: in
        // "See X here" with a link over 4..5, the chunks are 0..4, 4..5 and 5..10, and only 4..5
        // is recorded. A link split by another style is recorded as several entries with the same
        // URL.
        while (i < template.length) {
            //gives end idx for link range
            val nextSpanTransition = template.nextSpanTransition(
                i,
                template.length,
                CharacterStyle::class.java
            )
            val next = template.getSpans(i, nextSpanTransition, URLSpan::class.java)
            if (next.isNotEmpty()) {
                verses_list.add(Triple(i, nextSpanTransition, next[0].url))
            }
            i = nextSpanTransition
        }

        //Loop through and extract all bold indices
        i = 0
        while (i < template.length) {
            val nextSpanTransition = template.nextSpanTransition(
                i,
                template.length,
                CharacterStyle::class.java
            )
            val next = template.getSpans(i, nextSpanTransition, StyleSpan::class.java)
            // Only the first StyleSpan in a chunk is checked, and it must be exactly BOLD.
            if (next.isNotEmpty() && (next[0].style == Typeface.BOLD)) {
                bold_list.add(Pair(i, nextSpanTransition))
            }
            i = nextSpanTransition
        }

        val sequence: CharSequence = template
        val ssb = CustomSpannableStringBuilder(sequence)
        for(triple in verses_list){
            ssb.setSpan(
                    ForegroundColorSpan(this.resources.getColor(R.color.telvebex_blue)),
                    triple.first,
                    triple.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // MyClickableSpan only removes the underline; taps are handled by the touch
                // listener below.
                ssb.setSpan(MyClickableSpan(), triple.first, triple.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(CustomTypefaceSpan("", gothamBook),triple.first, triple.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        for(pair in bold_list){
            ssb.setSpan(CustomTypefaceSpan("", gothamMedium),pair.first, pair.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val verse_tv = NoteTextView(requireActivity(), verses_list)
        verse_tv.setText(ssb)
        verse_tv.setTypeface(gothamBook)
        verse_tv.setTextSize(14f)
        verse_tv.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,12f,requireContext().resources.displayMetrics),1.0f)
        verse_tv.setTextColor(requireContext().getThemedColor(R.attr.primaryTextColor))

        // This replaces the 14f size set above with the user's library text size.
        verse_tv.setTextSize(uiSettings.textSizeForLibrary)

        // A short tap on a link opens the linked resource or Bible reference.
        verse_tv.setOnTouchListener(object : View.OnTouchListener{
            // A press counts as a tap only if down and up are less than 200 ms apart, measured in
            // wall-clock milliseconds.
            private val MAX_CLICK_DURATION = 200
            private var startClickTime: Long = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> startClickTime = Calendar.getInstance().timeInMillis
                    MotionEvent.ACTION_UP -> {
                        val clickDuration = Calendar.getInstance().timeInMillis - startClickTime
                        if(clickDuration < MAX_CLICK_DURATION) {
                            val widget: TextView = v as TextView
                            var layout = widget.getLayout()

                            if(layout != null) {
                                val x = event.x.toInt()
                                val y = event.y.toInt()

                                val line = layout.getLineForVertical(y)
                                // Converts the touch point to a character offset. The offset must
                                // lie within a recorded link range, with both ends inclusive.
                                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                                for(tk in (v as NoteTextView).verse_list) {
                                    if((off <= tk.second) && (tk.first <= off)){
                                        // Splitting "/resources/a/b" on "/" gives ["",
                                        // "resources", "a", "b"], so parts[3] is the resource
                                        // slug, and at least four parts are required.
                                        if (tk.third.toString().startsWith("/resources/")) {
                                            val parts = tk.third.toString().split("/")
                                            if (parts.size >= 4) {
                                                lifecycleScope.launch {
                                                    // libraryItemSlug is non-null here because note
                                                    // views are only built by the load that requires it.
                                                    // A null resource from the repository means the tap
                                                    // does nothing.
                                                    libraryRepo.getResource(libraryItemSlug!!, parts[3])?.let { resource ->
                                                        val bundle = bundleOf(
                                                            Pair("LIBRARY_ITEM_SLUG", libraryItemSlug),
                                                            Pair("RESOURCE_SLUG", resource.slug),
                                                            Pair(ARG_TITLE, resource.name)
                                                        )
                                                        findNavController().navigate(
                                                            R.id.action_groupFragment_to_resourceItemHtmlFragment,
                                                            bundle
                                                        )
                                                    }
                                                }
                                            }
                                        } else {
                                            val bibleTextIndex = URLDecoder.decode(tk.third.toString(), "utf-8")
                                            var index = bibleTextIndex.removePrefix("file:///").trim('/')

                                            try {
                                                val bibleRef = BibleRef.parseBibleRef(index)
                                                bibleViewModel.setBibleRef(bibleRef, true)
                                            } catch (e: IllegalArgumentException) {}
                                        }
                                        // Only the first range that contains the offset is acted
                                        // on.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                // Consuming every event means the TextView's own touch handling never runs.
                return true
            }

        })

        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Top margin is twentyDP. Bottom margin is twentyDP / 4 / 2 with integer division, for
        // example 40 / 4 / 2 = 5 px at density 2.
        lp.setMargins(
            0,
            twentyDP,
            0,
            twentyDP / 4 / 2
        )

        verse_tv.setLayoutParams(lp)
        verse_tv.setPadding(0, 0, 0, -(twentyDP * 2))
        return verse_tv
    }

    private fun getContainerItemView(containerItem: ContainerItem): View? {
        // A resource takes precedence if both are set. If neither is set the result is null, and
        // setItems skips it.
        return containerItem.resource?.let { getResourceItemView(it) } ?: containerItem.note?.let { getNoteItemView(it) }
    }

    private fun getBlankSpacerView(): View {
        val pd = dpToPx(20)

        val layout = RelativeLayout(requireActivity())
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(pd, pd, pd, pd)

        layout.setLayoutParams(layoutParams)

        return layout
    }

    /**
     * Example title handling: a title "A_B" becomes "A". The arguments must contain a title,
     * because the !! throws otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        libraryItemSlug = arguments?.getString(ARG_LIBRARY_SLUG, "")
        mSliderTitle = arguments?.getString(ARG_TITLE, "")!!.also {
            if (it.contains("_")) it.split("_")[0]
        }
        arguments?.let {
            libraryItemSlug = it.getString(ARG_LIBRARY_SLUG)
            mSliderTitle = it.getString(ARG_TITLE)!!
            if(mSliderTitle.contains("_")){
                mSliderTitle = mSliderTitle.split("_")[0]
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout's LiveData observes the fragment's lifecycle and reads the shared activity
        // view model.
        _binding = FragmentLibraryItemBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@LibraryItemFragment
            activityViewModel = this@LibraryItemFragment.activityViewModel
        }

        twentyDP = dpToPx(20)

        val button = TelvebexRelativeLayoutButton(requireContext())
        button.setButtonBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.telvebex_gold))
        button.setButtonInnerText("Table of Contents")
        button.setButtonInnerTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        button.setTextSize(20)
        button.setOnClickListener {
            val bundle = bundleOf(
                    Pair(ARG_LIBRARY_SLUG, libraryItemSlug),
                    )
            findNavController().navigate(R.id.action_groupFragment_to_tableOfContentsFragment, bundle)
        }
        // Inserted at index 0 so it stays above the content that setItems appends later.
        binding.viewCreatorWrapper.addView(button, 0)

        // The shared BibleViewModel must already hold a ref, or this !! throws.
        val bibleRef = bibleViewModel.bibleRef.value!!
        val passageOrBlankString = getFirstAndLastVerseInChapter(bibleRef, requireContext())

        val itemViewList = mutableListOf<ContainerItem>()
        // A local val lets the nullable property smart-cast inside the coroutine.
        val libraryItemSlug = libraryItemSlug
        if (libraryItemSlug != null) {
            // lifecycleScope runs on the main dispatcher, so setItems can add views directly when
            // the fetch returns.
            lifecycleScope.launch {

                val libraryItemContentList = getContentForLibraryItem(libraryItemSlug, passageOrBlankString)
                val sortedContent = libraryItemContentList.sortedWith(libraryContentComparator)

                fun addItemView(item: LibraryContent) {
                    itemViewList.add(
                        when (item) {
                            is LibraryItemNote -> ContainerItem(item, null)
                            is LibraryItemResource -> ContainerItem(null, item)
                        }
                    )
                }

                sortedContent.forEach { item ->
                    addItemView(item)
                }
                setItems(itemViewList)
            }
        }

        // Sets the bottom buffer height to half of screenHeight minus 96; for example, a
        // screenHeight of 2000 gives 904.
        binding.bottomBufferView.setLayoutParams(
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (screenHeight / 2) - 96
            )
        )
        return binding.root
    }

    /**
     * The leading space separates the range from the name it follows, for example "Name (range)".
     */
    private fun getStartAndEndPassageString(startRef: BibleRef, endRef: BibleRef): String {
        return " (" + BibleRefRange(startRef, endRef).humanReadable + ")"
    }

    /**
     * Hides the spinner and appends one view per item in list order, then a spacer. Items are
     * appended, not replaced, so each call adds to what is already shown.
     */
    fun setItems(list: List<ContainerItem>) {
        binding.loadingCircle.visibility = View.GONE

        list.forEach {
            val containerItemView = getContainerItemView(it)
            if (containerItemView != null) {
                binding.viewCreatorWrapper.addView(containerItemView)
            }
        }

        // Blank spacer at the end of the list.
        binding.viewCreatorWrapper.addView(getBlankSpacerView())
    }

    /**
     * Other screens can change the shared slider bar, so this fragment's title and buttons are set
     * again each time it resumes or is shown.
     */
    private fun configureSliderBar() {
        activityViewModel.setSliderTitle(mSliderTitle)
        activityViewModel.setCancelButtonVisible(true)
        activityViewModel.setDoneButtonVisible(true)
    }
    override fun onResume() {
        super.onResume()
        configureSliderBar()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        configureSliderBar()
    }
    /**
     * Marks link ranges as clickable without underlines; onClick is empty because taps are
     * resolved by the note's touch listener.
     */
    inner class MyClickableSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

        override fun onClick(tv: View) {
        }
    }
    companion object {
        /**
         * Argument keys: the library slug drives the content load, and the title sets the slider
         * text and the navigation choice.
         */
        private const val ARG_LIBRARY_SLUG = "LIBRARY_SLUG"
        private const val ARG_TITLE = "TITLE"
    }
}
