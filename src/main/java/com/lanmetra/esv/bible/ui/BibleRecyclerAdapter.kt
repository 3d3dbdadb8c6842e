/*
 * Base RecyclerView adapter for chapter rows: it inflates list_item_bible holders, styles their
 * title, chapter-number and body views from the current display settings, and attaches a gesture
 * detector to the chapter text. Settings and UI state arrive as lambdas, so every style pass and
 * every tap reads their current values. A confirmed single tap first dismisses a modal or reveals
 * the app bars. Otherwise processTap compares the tap offset with the chapter's crossref and
 * footnote spans and picks the matching callback, or treats the tap as a verse selection.
 * extractFootnoteNumber reads a footnote's digits out of the displayed text.
 */
package com.lanmetra.esv.bible.ui

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.text.font.FontWeight
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvebex.bibleref.AbsoluteChapterNum
import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.R
import com.lanmetra.esv.data.bible.FormattedBibleChapter
import com.lanmetra.esv.data.bible.FormattedBibleTextSource
import com.lanmetra.esv.bible.ui.domain.SelectedText
import com.lanmetra.esv.bible.ui.settings.BibleDisplaySettings
import com.lanmetra.esv.bible.ui.spans.CrossrefSpan
import com.lanmetra.esv.bible.ui.spans.FootnoteSpan
import com.lanmetra.esv.bible.ui.spans.VerseSpan
import com.lanmetra.esv.utils.decorateSelectedVerse
import com.lanmetra.esv.utils.getSelectedText
import com.lanmetra.esv.utils.removeSelectedVerseDecoration
import com.lanmetra.esv.bible.ui.views.SpanSelectTextView
import com.lanmetra.esv.bible.ui.views.TextViewFixTouchConsume
import com.lanmetra.esv.ui.TelvebexFont
import com.lanmetra.esv.ui.ext.toTypeface
import kotlin.math.abs

/**
 * Holds no chapter data of its own: rows are filled elsewhere, and this class supplies the shared
 * styling, the tap routing and the verseSpansMap lookup.
 */
abstract class BibleRecyclerAdapter(
    protected val context: Context,
    protected val displaySettings: () -> BibleDisplaySettings,
    protected val textViewWidthPx: Int,
    protected val formattedBibleTextSource: FormattedBibleTextSource,
    protected val isShowingAppBars: () -> Boolean,
    protected val showAppBars: () -> Unit,
    protected val isShowingModal: () -> Boolean,
    protected val dismissModal: () -> Unit,
    protected val onItemClick: (Int) -> Unit,
    protected val onVerseTap: (SelectedText, Int) -> Unit,
    protected val onCrossrefTap: (String, Char, BibleRef?) -> Unit,
    protected val onFootnoteTap: (String, Int, BibleRef?) -> Unit,
) : RecyclerView.Adapter<BibleViewHolder>() {

    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * Each position is its own view type, so the recycled-view pool only hands a holder back to
     * the position it was made for.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Keyed by adapter position; getVerseSpansList returns an empty list for any position with no
     * entry.
     */
    protected val verseSpansMap = mutableMapOf<Int, List<VerseSpan>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BibleViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_bible, parent, false)
        return BibleViewHolder(rootView)
    }

    /**
     * Each helper re-reads displaySettings(), so calling this again on a bound holder picks up
     * changed font or size settings.
     */
    protected fun applyDisplaySettings(viewHolder: BibleViewHolder) {
        applySettingsToTitleViews(viewHolder)
        applySettingsToChapterNumView(viewHolder)
        applySettingsToChapterTextView(viewHolder)
    }

    private fun applySettingsToTitleViews(viewHolder: BibleViewHolder) {
        // One regular-weight typeface is shared by all four title views; the headings get italics
        // through setTypeface's style argument rather than a separate font.
        val typeface = TelvebexFont.fromName(displaySettings().font).fontFamily().toTypeface(
            context,
            FontWeight.Normal
        )
        viewHolder.bookTitle.textSize = getTitleTextSize()
        viewHolder.bookTitle.typeface = typeface
        // The Psalms title uses the raw font size without the Gotham scaling, so with size 20 in
        // Gotham it renders at 20 while the main text is 18 and the book title is 19.
        viewHolder.psalmsBookTitle.textSize = displaySettings().fontSize
        viewHolder.psalmsBookTitle.typeface = typeface
        viewHolder.sectionHeading.textSize = getMainTextSize()
        viewHolder.sectionSubheading.textSize = getMainTextSize()
        viewHolder.sectionHeading.setTypeface(typeface, Typeface.ITALIC)
        viewHolder.sectionSubheading.setTypeface(typeface, Typeface.ITALIC)
    }

    private fun applySettingsToChapterNumView(viewHolder: BibleViewHolder) {
        val telvebexFont = TelvebexFont.fromName(displaySettings().font)
        val textSize = displaySettings().fontSize
        val chapterNumText = viewHolder.chapterNumber
        // The chapter number is three times the raw setting, for example 20 becomes 60, again with
        // no per-font scaling.
        chapterNumText.textSize = textSize * 3f
        chapterNumText.typeface = telvebexFont.fontFamily().toTypeface(context, FontWeight.Normal)
    }

    private fun applySettingsToChapterTextView(viewHolder: BibleViewHolder) {
        val telvebexFont = TelvebexFont.fromName(displaySettings().font)
        val bodyText = viewHolder.chapterText
        // The link movement method lets the clickable spans in the chapter text receive touch
        // events.
        bodyText.movementMethod = TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance()
        bodyText.typeface = telvebexFont.fontFamily().toTypeface(
            bodyText.context,
            FontWeight.Normal
        )
        bodyText.textSize = getMainTextSize()
    }

    /**
     * Installs the single touch listener for chapterTextView, so calling it again replaces the
     * earlier listener; chapterData supplies the verse, crossref and footnote spans the tap is
     * checked against.
     */
    protected fun addTapListener(
        chapterTextView: SpanSelectTextView,
        chapterData: FormattedBibleChapter,
        @AbsoluteChapterNum absChapterNum: Int
    ) {
        val simpleGestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // The checks are ordered: an open modal takes the tap and only clears the verse
                // decoration; with the bars hidden and nothing highlighted the tap only reveals
                // the bars.
                if (isShowingModal()) {
                    removeSelectedVerseDecoration(chapterTextView)
                    dismissModal()
                } else if (!isShowingAppBars() && !chapterTextView.isHighlighted) {
                    showAppBars()
                } else {
                    if (chapterTextView.isHighlighted) {
                        if (!isShowingAppBars()) {
                            showAppBars()
                        }
                        val lastSpanStart = chapterTextView
                            .lastSpanStart
                        val lastSpanEnd = chapterTextView
                            .lastSpanEnd
                        // The tap offset is read from selectionStart, so the view's selection must
                        // already reflect this touch when the listener runs.
                        val currentVerseTapped = chapterTextView.selectionStart
                        // The range test is inclusive at both ends, so a tap on either edge of the
                        // highlighted span counts as inside it.
                        if (lastSpanStart <= currentVerseTapped && currentVerseTapped <= lastSpanEnd) {
                            // Clearing the flag here means the next tap takes the unhighlighted
                            // path, which can select a new verse.
                            chapterTextView.isHighlighted = false
                            val lastSelectedText = getSelectedText(
                                lastSpanStart,
                                lastSpanEnd,
                                chapterTextView,
                                chapterData.verseSpans
                            )
                            if (lastSelectedText != null) {
                                val currentSelectedText = getSelectedText(
                                    chapterTextView.selectionStart,
                                    chapterTextView.selectionEnd,
                                    chapterTextView,
                                    chapterData.verseSpans
                                )
                                val currentSelectedTextRef =
                                    currentSelectedText?.lowVerse
                                // A marker under the tap still wins over re-reporting the
                                // highlighted verse; both marker branches return before
                                // onVerseTap.
                                when (val tapResult = processTap(
                                    chapterTextView,
                                    currentSelectedTextRef,
                                    chapterData.crossrefSpans,
                                    chapterData.footnoteSpans,
                                )) {
                                    is TapResult.Crossref -> {
                                        onCrossrefTap(
                                            tapResult.verseString,
                                            tapResult.letter,
                                            tapResult.ref
                                        )
                                        return true
                                    }

                                    is TapResult.Footnote -> {
                                        onFootnoteTap(
                                            tapResult.text,
                                            tapResult.number,
                                            tapResult.ref
                                        )
                                        return true
                                    }

                                    is TapResult.Verse -> {}

                                }
                                // The verse reported is the earlier highlighted range, not the
                                // range under the new tap.
                                onVerseTap(lastSelectedText, absChapterNum)
                            }
                            return true
                        } else {
                            // A tap outside the highlighted span only drops focus and reaches no
                            // callback.
                            chapterTextView.clearFocus()
                        }
                    } else {
                        val selectedText = getSelectedText(
                            chapterTextView.selectionStart,
                            chapterTextView.selectionEnd,
                            chapterTextView,
                            chapterData.verseSpans
                        )
                        val selectedTextRef =
                            selectedText?.lowVerse
                        when (val tapResult = processTap(
                            chapterTextView,
                            selectedTextRef,
                            chapterData.crossrefSpans,
                            chapterData.footnoteSpans,
                        )) {
                            is TapResult.Crossref -> {
                                onCrossrefTap(
                                    tapResult.verseString,
                                    tapResult.letter,
                                    tapResult.ref
                                )
                                return true
                            }

                            is TapResult.Footnote -> {
                                onFootnoteTap(
                                    tapResult.text,
                                    tapResult.number,
                                    tapResult.ref
                                )
                                return true
                            }

                            is TapResult.Verse -> {
                                // Only the verse branch decorates the text, after notifying
                                // onVerseTap; crossref and footnote taps leave the decoration as
                                // it is.
                                val selectedText = getSelectedText(
                                    chapterTextView.selectionStart,
                                    chapterTextView.selectionEnd,
                                    chapterTextView,
                                    chapterData.verseSpans
                                )
                                if (selectedText != null) {
                                    onVerseTap(selectedText, absChapterNum)
                                    decorateSelectedVerse(
                                        context,
                                        chapterTextView,
                                        selectedText,
                                        chapterData.verseSpans
                                    )
                                }
                            }

                        }
                    }
                }
                // Every confirmed single tap is consumed, whichever branch ran.
                return true
            }

            // Consuming double taps means a quick second tap triggers none of the tap callbacks.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                return true
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return true
            }

            override fun onLongPress(e: MotionEvent) {}
            // Returning false lets the down event fall through to the text view's own touch
            // handling, while the focus request runs before any tap is confirmed.
            override fun onDown(e: MotionEvent): Boolean {
                chapterTextView.requestFocus()
                return false
            }
        }
        val tapGestureDetector = GestureDetectorCompat(context, simpleGestureListener)
        @Suppress("ClickableViewAccessibility")
        chapterTextView.setOnTouchListener { _, event ->
            tapGestureDetector.onTouchEvent(event)
        }
    }

    fun getVerseSpansList(position: Int): List<VerseSpan> {
        return this.verseSpansMap[position] ?: emptyList()
    }

    protected fun getMainTextSize(): Float {
        val selectedFont = TelvebexFont.fromName(displaySettings().font)
        var res: Float = displaySettings().fontSize
        when (selectedFont) {
            // Gotham is scaled to 90%, e.g. size 20 renders at 18, so it matches Sentinel
            // visually. A new TelvebexFont needs a branch here because the when is exhaustive.
            TelvebexFont.Gotham -> res *= 0.9f
            TelvebexFont.Sentinel -> {}
        }
        return res
    }

    /**
     * One point above the main size, for example 18 becomes 19 for Gotham at setting 20.
     */
    private fun getTitleTextSize(): Float {
        return getMainTextSize() + 1f
    }

    // A tap counts as hitting a marker when it lands within a few characters of it on the same line.
    private fun processTap(
        textView: SpanSelectTextView,
        ref: BibleRef?,
        crossrefSpans: List<CrossrefSpan>,
        footnoteSpans: List<FootnoteSpan>,
    ): TapResult {
        // Hidden markers are skipped, so with both settings off every tap resolves to a verse.
        val showCrossrefs = displaySettings().showCrossrefs
        val showFootnotes = displaySettings().showFootnotes
        val text = textView.text
        if (showCrossrefs) {
            for (crossref in crossrefSpans) {
                // A hit needs the span start within 1 character of the tap or its end within 2,
                // for example a span 50..53 matches taps at 49 to 51 and at 51 to 55. The tap must
                // also share a layout line with the span's last character. Crossrefs are checked
                // before footnotes, and within each list the first match wins.
                if (((abs(crossref.start - textView.selectionStart))
                            in 0..1
                            || (abs(textView.selectionStart - crossref.end)) in 0..2)
                    &&

                    textView.layout.getLineForOffset(textView.selectionStart) ==
                    textView.layout.getLineForOffset(crossref.end - 1)
                ) {
                    // The letter is the character right after the span start, unless that
                    // character is a space, in which case the start character itself is used.
                    val letter = if (text[crossref.start + 1] == ' ') {
                        text[crossref.start]
                    } else {
                        text[crossref.start + 1]
                    }

                    return TapResult.Crossref(
                        verseString = crossref.crossrefData,
                        letter = letter,
                        ref = ref
                    )
                }
            }
        }
        if (showFootnotes) {
            for (footnote in footnoteSpans) {
                // 0..<2 admits the same distances as the crossref check's 0..1, so both marker
                // types use the same window around the tap.
                if (
                    (((abs(footnote.start - textView.selectionStart))
                            in 0..<2
                            || (abs(textView.selectionStart - footnote.end)) in 0..2)
                            &&
                            textView.layout.getLineForOffset(textView.selectionStart) ==
                            textView.layout.getLineForOffset(footnote.end - 1)
                            )
                ) {
                    val number: Int = extractFootnoteNumber(footnote, text)
                    // removePrefix leaves the text unchanged when it does not start with the
                    // prefix.
                    val footnoteText: String = footnote.footnoteText.removePrefix("(footnote)")
                    return TapResult.Footnote(
                        number = number,
                        text = footnoteText,
                        ref = ref
                    )
                }
            }
        }
        // Returned when no visible marker lies near the tap; the caller then falls back to verse
        // selection.
        return TapResult.Verse
    }

    /**
     * Private result type that routes processTap's outcome to exactly one of the crossref,
     * footnote or verse paths.
     */
    private sealed class TapResult {

        data class Crossref(val verseString: String, val letter: Char, val ref: BibleRef?) :
            TapResult()

        data class Footnote(val text: String, val number: Int, val ref: BibleRef?) : TapResult()

        object Verse : TapResult()

    }

}

// Reads the footnote number (up to three digits) that follows the first character of the span.
private fun extractFootnoteNumber(footnote: FootnoteSpan, text: CharSequence): Int {
    // Digits are read from the character after the span start; the start character itself is never
    // part of the number.
    val start: Int = footnote.start + 1
    val single: Int = footnote.start + 2
    val end: Int = footnote.start + 4
    // Two digits after start+1 give a three-character read, for example with start 10 and "123" at
    // offsets 11 to 13 it reads up to 14 and yields 123. A single digit at start+2 gives a
    // two-character read, otherwise only start+1 is read.
    val x = if (TextUtils.isDigitsOnly(text.subSequence(single, end))) {
        end
    } else if (text[single].isDigit()) {
        footnote.start + 3
    } else {
        single
    }
    // Surrounding whitespace is trimmed before parsing, and any text that still is not a number
    // gives 0.
    return text.subSequence(start, x).toString().trim().toIntOrNull() ?: 0
}
