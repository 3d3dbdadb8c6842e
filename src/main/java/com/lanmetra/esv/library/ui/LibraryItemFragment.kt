/*
 * Shows a library item's notes and resources for the chapter currently displayed in the shared
 * Bible view model, as a Compose LazyColumn of Android views. onCreate resolves the item from the
 * cached library items by the slug argument. onCreateView builds the list, and a LaunchedEffect
 * keyed on the current reference reloads and sorts the content when the chapter range changes,
 * then scrolls to a note covering that reference. Notes are HTML turned into styled spans; a touch
 * listener maps taps on link text either to a resource screen or to a Bible reference pushed onto
 * the Bible view model's navigation stack. Resource rows are buttons that open the resource, or
 * the Knowing the Bible screen for that item.
 */
package com.lanmetra.esv.library.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.library.domain.model.LibraryContent
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.ui.cornerstone.PrimaryButton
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.bible.screen.fragment.BibleViewModel
import com.lanmetra.esv.bible.ui.spans.CustomSpannableStringBuilder
import com.lanmetra.esv.bibleref.utils.getFirstAndLastVerseInChapter
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.interactor.GetContentForLibraryItemUseCase
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.routing.deeplinks.navigateToLibraryItemResource
import com.lanmetra.esv.routing.deeplinks.navigateToLibraryItemTableOfContents
import com.lanmetra.esv.routing.deeplinks.navigateToLibraryKtb
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.activity.SingleActivityViewModel
import com.lanmetra.esv.ui.cornerstone.Spacer_L
import com.lanmetra.esv.ui.richtext.html.Html
import com.lanmetra.esv.ui.theme.TelvebexTheme
import com.lanmetra.esv.ui.views.TelvebexRelativeLayoutButton
import com.lanmetra.esv.ui.views.CustomTypefaceSpan
import com.lanmetra.esv.ui.views.NoteTextView
import com.lanmetra.esv.utils.getThemedColor
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// Orders by start reference; on equal starts resources come before notes, and wider ranges come first.
private val libraryContentComparator = Comparator<LibraryContent> { content1, content2 ->
    val start1: BibleRef = when (content1) {
        is LibraryItemNote -> content1.startRef
        is LibraryItemResource -> content1.refs.first().startRef
    }
    // For a resource, the start comes from its first ref and the end from its last ref, so a
    // resource with an empty refs list makes first() or last() throw NoSuchElementException.
    val start2: BibleRef = when (content2) {
        is LibraryItemNote -> content2.startRef
        is LibraryItemResource -> content2.refs.first().startRef
    }
    val end1: BibleRef = when (content1) {
        is LibraryItemNote -> content1.endRef
        is LibraryItemResource -> content1.refs.last().endRef
    }
    val end2: BibleRef = when (content2) {
        is LibraryItemNote -> content2.endRef
        is LibraryItemResource -> content2.refs.last().endRef
    }

    when {
        // Two resources are ordered by start alone, and their ends are never compared.
        content1 is LibraryItemResource && content2 is LibraryItemResource -> start1.compareTo(start2)
        start1 < start2 -> -1
        start1 > start2 -> 1
        else -> when {
            // At an equal start, a resource comes before a note; for example, a resource and a
            // note both starting at John 3:1 give -1 with the resource first.
            content1 is LibraryItemResource && content2 is LibraryItemNote -> -1
            content1 is LibraryItemNote && content2 is LibraryItemResource -> 1
            else -> when {
                // Two notes with the same start are ordered by descending end, so one ending at
                // 3:10 comes before one ending at 3:5.
                end1 > end2 -> -1
                end1 < end2 -> 1
                else -> 0
            }
        }
    }
}

/**
 * A full-width, 48dp primary button labelled "Table of Contents".
 */
@Composable
private fun TableOfContentsButton(onClick: () -> Unit) {
    PrimaryButton(
        onClick = onClick,
        label = "Table of Contents",
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
    )
}

@AndroidEntryPoint
class LibraryItemFragment : Hilt_LibraryItemFragment() {

    @Inject
    lateinit var uiSettings: UISettings

    @Inject
    lateinit var mSettings: Settings

    @Inject
    lateinit var libraryRepo: LibraryRepository

    @Inject
    lateinit var getContentForLibraryItem: GetContentForLibraryItemUseCase

    // use the same view model to get the current reference
    private val bibleViewModel by activityViewModels<BibleViewModel>()
    private val activityViewModel by activityViewModels<SingleActivityViewModel>()
    /**
     * Set to the item's name. It is the bottom-sheet title and is also compared with "Knowing the
     * Bible" to choose where resource taps go.
     */
    private var sliderTitle = ""

    /**
     * Stays uninitialized when onCreate cannot find the item, and onCreateView checks for that
     * before building anything.
     */
    private lateinit var libraryItem: LibraryItem

    private data class ContainerItem(
        val note: LibraryItemNote? = null,
        val resource: LibraryItemResource? = null
    )

    /**
     * Each font is loaded from the app assets on first use, which needs the fragment to be
     * attached to a context.
     */
    private val gothamBook: Typeface by lazy {
        Typeface.createFromAsset(
            requireContext().assets,
            "fonts/gotham/Gotham-Book.otf"
        )
    }

    private val gothamMedium: Typeface by lazy {
        Typeface.createFromAsset(
            requireContext().assets,
            "fonts/gotham/Gotham-Medium.otf"
        )
    }

    companion object {
        /**
         * The argument key that carries the library item's slug.
         */
        private const val ARG_LIBRARY_SLUG = "itemSlug"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When there are no arguments, the elvis branch calls navigateUp; a missing key yields the
        // empty-string default.
        val libraryItemSlug = arguments?.getString(ARG_LIBRARY_SLUG, "")
            ?: findNavController().navigateUp()
        // blocks until the cached item is looked up
        val maybeLibraryItem = runBlocking {
            libraryRepo.getCachedLibraryItems().firstOrNull { it.slug == libraryItemSlug }
        }
        // When no cached item matches the slug, the fragment navigates up and libraryItem is left
        // unset.
        maybeLibraryItem?.let {
            libraryItem = it
            sliderTitle = it.name
        } ?: findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        findNavController()
        // An empty placeholder view is returned when the item was not resolved, so composition
        // never reads the uninitialized lateinit property.
        if (!::libraryItem.isInitialized) return View(requireContext())
        return ComposeView(requireContext()).apply {
            setContent {
                TelvebexTheme {
                    val listState = rememberLazyListState()
                    // Becomes true once any content row has been composed; until then the first
                    // automatic scroll waits 200ms so the list has rows to scroll to.
                    var hasDoneInitialComposition by remember { mutableStateOf(false) }

                    val textDisplayed by bibleViewModel.textDisplayed.collectAsState()
                    // Remembers the last chapter range that was loaded, so content is fetched
                    // again only when the range changes.
                    var chapterRange by remember { mutableStateOf<BibleRefRange?>(null) }
                    var content by remember { mutableStateOf(emptyList<LibraryContent>()) }

                    // Restarts whenever the displayed reference changes, and a restart cancels any
                    // delay or scroll still running from the previous reference.
                    LaunchedEffect(textDisplayed.currentRef) {
                        val currentRange = textDisplayed.currentRef
                        // When the range computed from the new reference equals the stored one,
                        // the fetch is skipped and only the scroll step below runs again.
                        val newRange =
                            getFirstAndLastVerseInChapter(currentRange, requireContext())
                        if (chapterRange != newRange) {
                            chapterRange = newRange
                            content = getContentForLibraryItem(libraryItem.slug, newRange)
                                .sortedWith(libraryContentComparator)
                        }

                        // The loop does not break, so the last note whose start..end range
                        // contains the current reference wins, and resources are never chosen.
                        // With notes at index 1 (3:1–3:20) and index 3 (3:5–3:8) and the reference
                        // at 3:6, scrollItem is 3.
                        var scrollItem = -1
                        content.forEachIndexed { i, item ->
                            if (item is LibraryItemNote) {
                                if ((item.startRef..item.endRef).contains(textDisplayed.currentRef)) {
                                    scrollItem = i
                                }
                            }
                        }

                        // A value of -1 means no note covers the reference, and the list stays
                        // where it is.
                        if (scrollItem > -1) {
                            if (!hasDoneInitialComposition) {
                                delay(200)
                            }
                            listState.animateScrollToItem(
                                scrollItem
                            )
                        }
                    }

                    // The nested-scroll interop connection passes this Compose list's scrolling to
                    // the View-based parent that hosts it.
                    LazyColumn(
                        modifier = Modifier
                            .padding(
                                horizontal = TelvebexTheme.spacing.l
                            )
                            .nestedScroll(
                                rememberNestedScrollInteropConnection()
                            ),
                        state = listState,
                    ) {
                        // The first row always holds a spacer and the table-of-contents button,
                        // even when there is no content.
                        item {
                            Spacer_L()
                            TableOfContentsButton {
                                navigateToLibraryItemTableOfContents(
                                    libraryItem
                                )
                            }
                        }

                        // Rows are keyed by each content item's key, so rows keep their identity
                        // across reloads; Compose rejects duplicate keys within one list.
                        items(
                            items = content,
                            key = { it.key },
                        ) { item ->
                            hasDoneInitialComposition = true
                            when (item) {
                                is LibraryItemNote -> {
                                    BibleRefRange(item.startRef, item.endRef)
                                    // The factory builds the note view and update is empty, so the
                                    // view is not refreshed while this keyed row stays in
                                    // composition.
                                    AndroidView(
                                        modifier = Modifier.padding(top = TelvebexTheme.spacing.l),
                                        factory = {
                                            getNoteItemView(item)
                                        },
                                        update = {}
                                    )
                                }

                                is LibraryItemResource -> {
                                    AndroidView(
                                        factory = {
                                            getResourceItemView(item)
                                        },
                                        update = {}
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one resource row as a button with the themed library color, 20-size text and no
     * elevation.
     */
    private fun getResourceItemView(resource: LibraryItemResource): View {
        return TelvebexRelativeLayoutButton(requireContext()).apply {
            // background color
            setButtonBackgroundColor(
                getThemedColor(
                    requireContext(),
                    com.lanmetra.esv.ui.R.attr.libraryButtonColor
                )
            )

            // text size
            setTextSize(20)

            //shadow
            elevation = 0f

            val resourceName = Html.fromHtml(resource.name, 0)
            // There are three labels: an empty name gives empty text; an "introduction" shows only
            // the name; any other type shows "Type: Name" and adds the human-readable range when
            // refs exist.
            val primaryLine = if (resource.name.isEmpty()) {
                ""
            } else if (resource.resourceType == "introduction") {
                resourceName
            } else {
                val resourceTypeName = resource.resourceType.capitalize()
                val buttonText = if (resource.refs.isEmpty()) {
                    "$resourceTypeName: $resourceName"
                } else {
                    // If building the range from the first and last refs throws
                    // IllegalArgumentException, the label falls back to the form without a range.
                    try {
                        val startRef = resource.refs.first().startRef
                        val endRef = resource.refs.last().endRef

                        val friendlyRange = BibleRefRange(startRef, endRef).humanReadable
                        "$resourceTypeName: $resourceName ($friendlyRange)"
                    } catch (_: IllegalArgumentException) {
                        "$resourceTypeName: $resourceName"
                    }
                }
                // The medium font covers the type word plus its colon. For the type "article", the
                // label is "Article: …" and the span runs from 0 to 8.
                SpannableStringBuilder(buttonText).apply {
                    setSpan(
                        CustomTypefaceSpan("", gothamMedium),
                        0,
                        resource.resourceType.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            setButtonInnerText(primaryLine)

            // An item titled "Knowing the Bible" routes resources to its own screen; every other
            // item uses the generic resource screen.
            setOnClickListener {
                if (sliderTitle == "Knowing the Bible") {
                    navigateToLibraryKtb(libraryItem, resource)
                } else {
                    navigateToLibraryItemResource(libraryItem, resource)
                }
            }
        }
    }

    /**
     * Turns a note's HTML into a styled text view. Link segments are blue, non-underlined and in
     * the book font, bold segments use the medium font, and the link ranges are kept for tap
     * handling.
     */
    private fun getNoteItemView(note: LibraryItemNote): View {
        val verse_list = arrayListOf<Triple<Int, Int, String>>()
        val boldIndices = arrayListOf<Pair<Int, Int>>()

        // The first pass walks span transitions and records start, end and URL for each segment
        // that carries a URLSpan; the second pass records segments whose first StyleSpan is bold.
        val verseHtml = Html.fromHtml(note.content).run {
            var i = 0
            val string = this
            while (i < string.length) {
                val nextVerse = string.nextSpanTransition(i, string.length, CharacterStyle::class.java)
                val urls = string.getSpans(i, nextVerse, URLSpan::class.java)
                if (urls.isNotEmpty()) {
                    verse_list.add(Triple(i, nextVerse, urls.get(0).url))
                }
                i = nextVerse
            }

            i = 0
            while (i < string.length) {
                val nextVerse = string.nextSpanTransition(i, string.length, CharacterStyle::class.java)
                val spans = string.getSpans(i, nextVerse, StyleSpan::class.java)
                if (spans.isNotEmpty() && spans[0].style == Typeface.BOLD) {
                    boldIndices.add(Pair(i, nextVerse))
                }
                i = nextVerse
            }

            // The parsed text is wrapped in a builder so spans can be added to it afterwards.
            CustomSpannableStringBuilder(this)
        }

        // Each recorded link range gets three spans: the blue color, the underline-removing
        // clickable span and the book typeface.
        verse_list.forEach { pair ->
            val crossColor = resources.getColor(com.lanmetra.esv.ui.R.color.telvebex_blue)
            verseHtml.setSpan(
                ForegroundColorSpan(crossColor),
                pair.first,
                pair.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            verseHtml.setSpan(
                MyClickableSpan(),
                pair.first,
                pair.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            verseHtml.setSpan(
                CustomTypefaceSpan("", gothamBook),
                pair.first,
                pair.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        boldIndices.forEach { pair ->
            verseHtml.setSpan(
                CustomTypefaceSpan("", gothamMedium),
                pair.first,
                pair.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The link ranges are handed to NoteTextView so the touch listener can map a tapped
        // character back to its URL.
        return NoteTextView(requireActivity(), verse_list).apply {
            text = verseHtml.trim()
            typeface = gothamBook
            // The font size comes from the user's library text-size setting, and 12dp of extra
            // line spacing is added.
            textSize = uiSettings.textSizeForLibrary.toFloat()
            setLineSpacing(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, requireContext().resources.displayMetrics),
                1f
            )
            setTextColor(getThemedColor(requireContext(), com.lanmetra.esv.ui.R.attr.primaryTextColor))

            // Counts a press as a tap only when down and up are less than 200ms apart. It returns
            // true for every event, so the touch is always consumed and the spans' own onClick is
            // never reached.
            this.setOnTouchListener(object : View.OnTouchListener {
                private val MAX_CLICK_DURATION = 200
                private var startClickTime: Long = 0
                override fun onTouch(v: View, event: MotionEvent): Boolean {

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> startClickTime = Calendar.getInstance().timeInMillis
                        MotionEvent.ACTION_UP -> {
                            // For example, a down at 1000ms and an up at 1150ms give 150, which
                            // counts as a tap; 250 would be ignored.
                            val clickDuration = Calendar.getInstance().timeInMillis - startClickTime
                            if (clickDuration < MAX_CLICK_DURATION) {
                                val widget = v as TextView
                                // A view without a layout has nothing to hit-test, so the touch is
                                // consumed without action.
                                val buffer = widget.layout ?: return true
                                val x = event.x.toInt()
                                val y = event.y.toInt()

                                // The touch point becomes a character offset: y picks the line and
                                // x picks the position within that line.
                                val off = buffer.getOffsetForHorizontal(buffer.getLineForVertical(y), x.toFloat())

                                // Takes the first recorded link whose range, including its end,
                                // contains the offset; a tap outside every link is consumed
                                // without action.
                                val verse_list = (v as NoteTextView).verse_list
                                    .firstOrNull { off in it.first..it.second }
                                    ?: return true
                                // "/resources/abc/def" splits into "", "resources", "abc", "def",
                                // so index 3 is the resource slug and at least four parts are
                                // needed.
                                if (verse_list.third.toString().startsWith("/resources/")) {
                                    val resourceSlug = verse_list.third.toString().split("/")
                                    if (resourceSlug.size >= 4) {

                                        // The resource is looked up in the view's lifecycle scope
                                        // while it is started; a null result navigates nowhere.
                                        viewLifecycleOwner.lifecycleScope.launch {
                                            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                                val resource = libraryRepo.getResource(
                                                    libraryItem.slug,
                                                    resourceSlug[3]
                                                )
                                                resource?.let {
                                                    navigateToLibraryItemResource(libraryItem, it)
                                                }
                                            }
                                        }
                                    }

                                    // Resource links end here and are never parsed as Bible
                                    // references.
                                    return true
                                }
                                val bibleRefString = URLDecoder.decode(verse_list.third.toString(), "utf-8")
                                    .removePrefix("file:///")
                                    .trim('/')
                                try {
                                    val bibleRef = BibleRef.parseBibleRef(bibleRefString)
                                    // The parsed reference is pushed onto the shared Bible view
                                    // model's navigation stack.
                                    bibleViewModel.pushToTextNavStack(bibleRef)
                                } catch (e: IllegalArgumentException) {
                                    // links that aren't valid Bible references are ignored
                                }
                            }
                        }
                    }

                    return true
                }
            })

            // The note view fills the row's width, wraps its height, and has zero margins and
            // padding.
            this.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    this.setMargins(0, 0, 0, 0)
                }
            this.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Marks link ranges so their text is drawn without an underline.
     */
    inner class MyClickableSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

        // taps on links are handled by the note view's touch listener
        override fun onClick(tv: View) {
        }
    }

    /**
     * Shows the item name as the bottom-sheet title, along with the settings icon.
     */
    private fun configureSliderBar() {
        activityViewModel.updateBottomSheet(
            title = sliderTitle,
            showTitle = true,
            showSettingsIcon = true,
        )
    }

    /**
     * Reapplies the title on every resume, since other screens change the bottom sheet.
     */
    override fun onResume() {
        super.onResume()
        configureSliderBar()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This call runs whether the fragment is being hidden or shown.
        configureSliderBar()
    }
}
