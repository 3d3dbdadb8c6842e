/*
 * Shows a popup listing the cross-references of one verse and lets the reader open any of them in
 * place. The raw reference string from the arguments is split into entries, and each entry that
 * resolves to a title becomes a tappable label, two per row. Tapping a label resolves it to a
 * BibleRef, installs a new recycler adapter, scrolls to that verse and swaps the list layout for
 * the reader layout. The parent is told the outcome through a fragment result: an empty bundle for
 * a background tap, or the verse id when expand is tapped. Adapter callbacks for selection, nested
 * cross-references and footnotes go to the foreground BibleFragment.
 */
package com.lanmetra.esv.ui.bible.popups.crossref

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.telvebex.bibleref.BibleRef
import com.telvebex.logging.CedarLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanmetra.esv.R
import com.lanmetra.esv.bible.ui.BibleRecyclerAdapter
import com.lanmetra.esv.bible.ui.EntireBibleRecyclerAdapter
import com.lanmetra.esv.bible.ui.settings.map
import com.lanmetra.esv.bible.ui.spans.VerseSpan
import com.lanmetra.esv.bible.ui.views.SpanSelectTextView
import com.lanmetra.esv.data.bible.FormattedBibleTextSource
import com.lanmetra.esv.databinding.FragmentCrossrefPopupBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.ui.SingleActivity
import com.lanmetra.esv.ui.bible.BibleFragment
import com.lanmetra.esv.ui.getDisplaySettingsSnapshot
import com.lanmetra.esv.utils.Util
import com.lanmetra.esv.utils.dpToPx
import com.lanmetra.esv.utils.getRelativeTop
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class CrossrefFragment : Hilt_CrossrefFragment() {

    /**
     * Text source handed to every recycler adapter built here.
     */
    @Inject
    lateinit var formattedBibleTextSource: FormattedBibleTextSource
    @Inject lateinit var _userInstance: DatabaseClient

    private var _binding: FragmentCrossrefPopupBinding? = null
    /**
     * Throws until onCreateView has assigned _binding, so only view code may use it.
     */
    private val binding get() = _binding!!

    /**
     * Set from the arguments in onCreate and parsed into buttons in onCreateView.
     */
    private var rawCrossRefsList: String? = null
    /**
     * The verse the popup was opened from; it stays null when the location argument is missing,
     * and the left header is then blank.
     */
    private var fromBibleRef: BibleRef? = null
    /**
     * Set only when a button tap resolves a verse id; the expand listener reads it.
     */
    private var toBibleRef: BibleRef? = null

    private var mCrossRefX: Float = 0f
    private var mCrossRefY: Float = 0f
    /**
     * Shown in italics as the popup's content label.
     */
    private var mCrossRefLetter: Char? = null

    /**
     * Adapter callbacks use the hosting activity's foreground fragment to open dialogs and nested
     * popups.
     */
    private fun getBibleFragment(): BibleFragment? {
        val activity = this.activity as SingleActivity
        return activity.getForegroundFragment() as BibleFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments, so instances are expected to come from
        // newInstance.
        val args = requireArguments()
        rawCrossRefsList = args.getString(ARG_URL_STRING)
        mCrossRefX = args.getFloat(ARG_CROSSREF_X)
        mCrossRefY = args.getFloat(ARG_CROSSREF_Y)
        // Bundle.getChar returns the zero character when the key is absent.
        mCrossRefLetter = args.getChar(ARG_CROSSREF_LETTER)
        val verseLocation = args.getString(ARG_VERSE_LOCATION)
        // A missing location is reported to Crashlytics rather than thrown, so the popup still
        // opens.
        if (verseLocation==null){
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("CrossrefFragment has a null origin verse location"))
        } else {
            fromBibleRef = BibleRef.fromVerseId(verseLocation)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCrossrefPopupBinding.inflate(inflater, container, false)

        binding.leftLocationText.text = fromBibleRef?.humanReadable ?: ""
        binding.textContent.text = mCrossRefLetter.toString()
        binding.textContent.setTypeface(binding.textContent.typeface, Typeface.ITALIC)

        setOnClickListeners()

        // The references follow the first "/" and are separated by an encoded ";"
        val divider = "/"
        val delimiter = "%3B"
        // Throws if the string argument was missing. For example, "x/A%3BB" splits into ["x",
        // "A%3BB"] and then into ["A", "B"]. Without a "/" the list has one element, so no buttons
        // are made, and anything after a second "/" is ignored.
        val crossrefList = rawCrossRefsList!!.split(divider)
        var crossrefs = mutableListOf<String>()
        if (crossrefList.size > 1) crossrefs = crossrefList[1].split(delimiter).toMutableList()

        // A new row starts once the current one holds two labels, so five resolvable entries give
        // rows of 2, 2 and 1. Entries that fail to resolve are skipped before this count. The
        // first row is attached even when it stays empty.
        var layout = createEmptyButtonsRow()
        for (crossref in crossrefs) {
            val crossrefView = createCrossrefButton(crossref) ?: continue
            if (layout.childCount >= 2) {
                layout = createEmptyButtonsRow()
            }
            layout.addView(crossrefView)
        }

        // The last three callbacks forward verse selection, nested cross-reference taps and
        // footnote taps to the BibleFragment. The footnote callback passes only the last character
        // of c's string form.
        binding.crossrefRecyclerView.adapter = EntireBibleRecyclerAdapter(
            requireContext(),
            { map(requireContext().getDisplaySettingsSnapshot()) },
            dpToPx(300),
            formattedBibleTextSource,
            { true },
            {},
            { false },
            {},
            { _ -> },
            { thisSelectedText, leftSplits -> getBibleFragment()?.showVerseSelectionDialog(thisSelectedText,leftSplits )  },
            { verseString, c, sourceRef -> getBibleFragment()?.newCrossRefFragmentInstance(verseString, c, sourceRef) },
            { rawElementValue, c, _ -> getBibleFragment()?.newFootnoteFragmentInstance(rawElementValue, c.toString().last()) }
        )
        // With a cache size of zero, scrolled-off item views are not kept attached-ready in the
        // view cache.
        binding.crossrefRecyclerView.setItemViewCacheSize(0)

        return binding.root
    }

    private fun setOnClickListeners(){
        // The empty bundle tells the parent this is a dismissal, as opposed to the expand result,
        // which carries a verse id.
        binding.crossrefPopupBackground.setOnClickListener {
            setFragmentResult(FRAG_RESULT_CROSSREF, bundleOf())
        }
        binding.cancelButton.setOnClickListener {
            // This brings the list of references back and hides rightLayout.
            TransitionManager.beginDelayedTransition(binding.transitionsContainer)
            binding.leftLayout.visibility = View.VISIBLE
            binding.rightLayout.visibility = View.GONE
        }
        binding.expandButton.setOnClickListener {
            // Sends the verse id of the last resolved target.
            setFragmentResult(FRAG_RESULT_CROSSREF, bundleOf(FRAG_RESULT_CROSSREF_VERSEID to toBibleRef!!.verseId))
        }
    }

    private fun createEmptyButtonsRow() : LinearLayout {

        val layout = LinearLayout(this@CrossrefFragment.context)
        layout.layoutParams = binding.holderLayout.layoutParams
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layout.orientation = LinearLayout.HORIZONTAL
        // The row is attached when it is created, so labels added to it later appear without
        // another addView.
        binding.holderLayout.addView(layout)

        return layout
    }

    /**
     * Returns null when Util.searchForTitle cannot resolve the entry, and the caller then skips
     * it. The label joins the preferred abbreviation with the chapter and verse, "." becoming ":",
     * so "3.16" shows as "3:16".
     */
    private fun createCrossrefButton(rawCrossRef: String) : TextView? {
        val button = TextView(this@CrossrefFragment.context)
        val crossrefVal = Util.searchForTitle(rawCrossRef) ?: return null
        button.text = "${crossrefVal.bookPreferredAbbrv} ${crossrefVal.chapterAndVerse.replace('.',':')}"
        button.textSize = 16f
        button.setTypeface(null, Typeface.BOLD)
        button.gravity = Gravity.CENTER
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val margin = dpToPx(4)
        params.setMargins(margin, margin, margin, margin)
        button.layoutParams = params // Set the new LayoutParams
        button.setBackgroundColor(Color.parseColor("#ffA4A4A4"))
        val padding = dpToPx(8)
        button.setPadding(padding, padding, padding, padding)
        button.setTextColor(resources.getColor(R.color.telvebex_grey))
        button.setOnClickListener{

            // Runs the same lookup again at click time on the same raw string.
            val crossrefVal = Util.searchForTitle(rawCrossRef)!!

            // For "3.16-18", chapter and chapterNum are "3" and verseNum is 16, since the range
            // after "-" is dropped. For a single part such as "5", the header shows "5",
            // chapterNum becomes "1" and verseNum is 5.
            val chapterAndVerse = crossrefVal.chapterAndVerse.split(".")
            val chapter = chapterAndVerse[0]
            val book : String = crossrefVal.bookTitle
            var locationText = "$book $chapter"
            binding.rightLocationText.text = locationText

            val chapterNum = if (chapterAndVerse.size > 1) {
                chapterAndVerse[0]
            } else {
                "1"
            }
            val verseNum = if (chapterAndVerse.size > 1) {
                chapterAndVerse[1].split("-")
            } else {
                chapterAndVerse
            }[0].toInt()

            // Any exception while building the id, rebuilding or scrolling is logged, and the list
            // layout stays visible.
            try {
                toBibleRef = BibleRef.fromVerseId(Util.createVerseId(book, chapterNum, verseNum, requireContext()))
                resetAdapter(toBibleRef!!)
                TransitionManager.beginDelayedTransition(binding.transitionsContainer)
                binding.rightLayout.visibility = View.VISIBLE
                binding.leftLayout.visibility = View.GONE
            } catch (e: Exception) {
                CedarLog.e(e)
            }
        }

        return button
    }

    /**
     * Installs a fresh adapter with the same settings as the first one, then positions it on the
     * target verse.
     */
    private fun resetAdapter(currentRef: BibleRef) {
        binding.crossrefRecyclerView.adapter = EntireBibleRecyclerAdapter(
            requireContext(),
            { map(requireContext().getDisplaySettingsSnapshot()) },
            dpToPx(300),
            formattedBibleTextSource,
            { true },
            {},
            { false },
            {},
            { _ -> },
            { thisSelectedText, leftSplits -> getBibleFragment()?.showVerseSelectionDialog(thisSelectedText,leftSplits )  },
            { verseString, c, sourceRef -> getBibleFragment()?.newCrossRefFragmentInstance(verseString, c, sourceRef) },
            { rawElementValue, c, _ -> getBibleFragment()?.newFootnoteFragmentInstance(rawElementValue, c.toString().last()) }
        )
        jumpToRef(currentRef)
    }

    private fun jumpToRef(currentRef: BibleRef) {
        // The absolute chapter number is used as the adapter position, so each position holds one
        // chapter.
        val chapterIndex: Int = currentRef.absoluteChapterNum

        // Coarse scroll so the chapter item becomes the one laid out. The verse offset inside it
        // can only be measured once that view exists.
        binding.crossrefRecyclerView.layoutManager!!.scrollToPosition(chapterIndex)

        // When a laid-out view is already available, the offset is applied now; otherwise it is
        // deferred to the next layout pass.
        if (ViewCompat.isLaidOut(binding.crossrefRecyclerView) && !binding.crossrefRecyclerView.isLayoutRequested){
            val adapter = binding.crossrefRecyclerView.adapter as BibleRecyclerAdapter
            val verseSpanList: List<VerseSpan> = adapter.getVerseSpansList(chapterIndex)

            val holder =
                binding.crossrefRecyclerView.layoutManager!!.findViewByPosition(chapterIndex)!!
            val chapterTextView = holder.findViewById<SpanSelectTextView>(R.id.chapter_text)
            val chapterTextViewLayout = chapterTextView.layout
            val rvOffset = getRelativeTop(chapterTextView)

            for (span in verseSpanList) {

                val selectionStart = span.start

                val verseRef = span.ref

                // lineTop is the target verse's line top relative to the recycler: the text view's
                // offset plus the line top within its text layout.
                if (verseRef == currentRef) {
                    val lineTop = rvOffset + chapterTextViewLayout.getLineTop(
                        chapterTextViewLayout.getLineForOffset(
                            selectionStart
                        )
                    )
                    // Leaves four lines of context above the verse. For example, lineTop 1200 and
                    // lineHeight 50 scroll by 1000.
                    val yOffset = lineTop - (chapterTextView.lineHeight * 4)
                    binding.crossrefRecyclerView.scrollBy(0, yOffset)
                    break
                }
            }
        } else {

            // Wait for the first layout so the chapter view can be found
            binding.crossrefRecyclerView.addOnLayoutChangeListener(object: View.OnLayoutChangeListener{
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it run once per jump; otherwise every
                    // later layout would scroll again.
                    view.removeOnLayoutChangeListener(this)
                    val adapter = binding.crossrefRecyclerView.adapter as BibleRecyclerAdapter
                    val verseSpanList: List<VerseSpan> = adapter.getVerseSpansList(chapterIndex)

                    val holder =
                        binding.crossrefRecyclerView.layoutManager!!.findViewByPosition(chapterIndex)!!
                    val chapterTextView = holder.findViewById<SpanSelectTextView>(R.id.chapter_text)
                    val chapterTextViewLayout = chapterTextView.layout
                    val rvOffset = getRelativeTop(chapterTextView)

                    for (span in verseSpanList) {

                        val selectionStart = span.start

                        val verseRef = span.ref

                        if (verseRef == currentRef) {
                            val lineTop = rvOffset + chapterTextViewLayout.getLineTop(
                                chapterTextViewLayout.getLineForOffset(
                                    selectionStart
                                )
                            )
                            val yOffset = lineTop - (chapterTextView.lineHeight * 4)
                            binding.crossrefRecyclerView.scrollBy(0, yOffset)
                            break
                        }
                    }
                }
            })
        }
    }

    companion object {
        /**
         * The argument keys are private, so only newInstance writes them.
         */
        private const val ARG_URL_STRING = "verse_string"
        private const val ARG_CROSSREF_X = "click_x"
        private const val ARG_CROSSREF_Y = "click_y"
        private const val ARG_CROSSREF_LETTER = "letter"
        private const val ARG_VERSE_LOCATION = "verse_location"

        /**
         * Key of the fragment result the parent listens for; 309 names the verse id entry in that
         * result.
         */
        const val FRAG_RESULT_CROSSREF = "cross_reference"
        const val FRAG_RESULT_CROSSREF_VERSEID = "cross_reference_verse_id"

        fun newInstance(
            url: String,
            x: Float,
            y: Float,
            letter: Char,
            ref : BibleRef?
        ): CrossrefFragment {
            return CrossrefFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL_STRING, url)
                    putFloat(ARG_CROSSREF_X, x)
                    putFloat(ARG_CROSSREF_Y, y)
                    putChar(ARG_CROSSREF_LETTER, letter)
                    // A null ref stores a null location, which onCreate then reports instead of
                    // parsing.
                    putString(ARG_VERSE_LOCATION, ref?.verseId)
                }
            }
        }
    }
}
