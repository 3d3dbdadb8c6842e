package com.lanmetra.esv.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat

import com.lanmetra.esv.ESVApplication
import com.lanmetra.esv.R
import com.lanmetra.esv.bible.ui.domain.SelectedText
import com.lanmetra.esv.bible.ui.utils.DropcapLineWidth
import com.lanmetra.esv.bible.ui.views.SpanSelectTextView
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.bible.ui.spans.VerseSpan

fun getRelativeTop(myView: View): Int {
    // Recurses up to the view whose parent is the root view, summing top offsets; this assumes
    // every ancestor below the root is a View.
    return if (myView.parent == myView.rootView) myView.top else myView.top + getRelativeTop(myView.parent as View)
}

fun Int.dpToPx(): Int {
    // 160 is the baseline density, so at 480dpi, 10dp becomes 30px. Int division truncates toward
    // zero.
    return (this.toFloat() * ESVApplication.densityDpi / 160).toInt()
}

/** The plain-function form of [Int.dpToPx], as the text pipeline and the screens call it. */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

fun Int.pxToDp(): Int {
    // Dividing by a Float keeps the ratio fractional; at 420dpi the divisor is 2.625, not 2.
    return (this / (ESVApplication.densityDpi / 160F)).toInt()
}

fun Float.dpToPx(): Float {
    return this * ESVApplication.densityDpi / 160
}

fun Float.pxToDp(): Float {
    return (this / (ESVApplication.densityDpi / 160F))
}

/**
 * Returns the color defined for a theme attribute.
 *
 * @param attrColor a theme attribute e.g. `R.attr.colorPrimary`
 * @param typedValue the return value for the attribute color
 * @param resolveRefs value passed to `Resources.Theme.resolveAttribute()`
 */
fun Context.getThemedColor(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // When the attribute is not found, typedValue is left as passed, so a reused TypedValue can
    // return stale data.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

fun Activity.recreateWithCrossfade() {
    // The activity is finished before the new instance starts, so the fade animations replace the
    // default transition between them.
    finish()
    startActivity(Intent(this, this.javaClass))
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
}

var View.isDisplayed: Boolean
    get() = visibility == View.VISIBLE
    set(displayed) {
        // Hiding uses GONE, not INVISIBLE, so the view also gives up its layout space.
        visibility = if (displayed) View.VISIBLE else View.GONE
    }

fun getDropcapLineWidth(context: Context, fontSize: FontSize, viewWidthPx: Int = Resources.getSystem().displayMetrics.widthPixels): DropcapLineWidth {
    val paint = Paint().apply {
        typeface = ResourcesCompat.getFont(context, R.font.sentinel_book)
        textSize = 74f.dpToPx()
    }

    // Measure the width of a numeral in Sentinel Book at a text size of 74dp, converted to dp.
    val refNumeralSizeDp = paint.measureText("1").pxToDp()

    // Get the view width in dp.
    val viewWidthDp = viewWidthPx.pxToDp()

    // Subtract the width of a numeral and a fixed 32dp from the view width. The result is used as a reference width
    // for the percentages below.
    val availableWidthDp = viewWidthDp.toDouble() - refNumeralSizeDp - 32

    // Each branch scales availableWidthDp as a percentage, e.g. 400dp of view, a 40dp numeral and
    // 32dp give 328dp, so Medium single-digit is 3.28 * 9 = 29 (truncated from 29.52).
    return when(fontSize) {
        FontSize.ExtraSmall -> {
            val unit = availableWidthDp / 100
            DropcapLineWidth(
                singleDigit = (unit * 12.5).toInt(),
                doubleDigit = (unit * 11.5).toInt(),
                tripleDigit = (unit * 9).toInt()
            )
        }
        FontSize.Small -> {
            val unit = availableWidthDp / 100
            DropcapLineWidth(
                singleDigit = (unit * 11).toInt(),
                doubleDigit = (unit * 9.5).toInt(),
                tripleDigit = (unit * 7).toInt()
            )
        }
        FontSize.Medium -> {
            val unit = availableWidthDp / 100
            DropcapLineWidth(
                singleDigit = (unit * 9).toInt(),
                doubleDigit = (unit * 7).toInt(),
                tripleDigit = (unit * 7).toInt()
            )
        }
        FontSize.Large -> {
            val unit = availableWidthDp / 100
            DropcapLineWidth(
                singleDigit = (unit * 7).toInt(),
                doubleDigit = (unit * 5.5).toInt(),
                tripleDigit = (unit * 3).toInt()
            )
        }
        FontSize.ExtraLarge -> {
            val unit = availableWidthDp / 100
            DropcapLineWidth(
                singleDigit = (unit * 6.75).toInt(),
                doubleDigit = (unit * 5).toInt(),
                tripleDigit = (unit * 3).toInt()
            )
        }
    }
}

/**
 * Returns how many chars are fully displayed on the first line after a dropcap.
 */
fun maxNumCharsAfterDropcap(
    context: Context,
    chapterNumber: Int,
    displaySettings: DisplaySettings,
    viewWidthPx: Int = Resources.getSystem().displayMetrics.widthPixels
): Int {
    val digits = chapterNumber.toString().length
    // Any unrecognised setting string, including "Medium", maps to Medium.
    val fontSize = when (displaySettings.fontSize) {
        "Extra Small" -> FontSize.ExtraSmall
        "Small" -> FontSize.Small
        "Large" -> FontSize.Large
        "Extra Large" -> FontSize.ExtraLarge
        else -> FontSize.Medium
    }
    val lineWidths = getDropcapLineWidth(context, fontSize, viewWidthPx)
    // Chapter numbers with four or more digits, or a negative number, fall back to the
    // single-digit width.
    return when(digits) {
        1 -> lineWidths.singleDigit
        2 -> lineWidths.doubleDigit
        3 -> lineWidths.tripleDigit
        else -> lineWidths.singleDigit
    }
}

fun <T> SpannableStringBuilder.removeAllSpans(kind: Class<T>) {
    // Spans are fetched over the whole text before removal, so the array is not changed while
    // iterating.
    getSpans(0, length, kind).forEach {
        removeSpan(it)
    }
}

fun decorateSelectedVerse(
    context: Context,
    chapterTextView: SpanSelectTextView,
    selectedText: SelectedText,
    verseSpansList: List<VerseSpan>
) {
    // Any earlier highlight is cleared first so only the current lowVerse stays highlighted. All
    // matching verses share one span, so if several have the same ref, the last one set wins.
    removeSelectedVerseDecoration(chapterTextView)

    val builder = SpannableStringBuilder(chapterTextView.text)
    val span = HighlightTextSpan(context.getThemedColor(R.attr.telvebexBlue))
    verseSpansList.forEach {
        if (it.ref == selectedText.lowVerse) {
            val verseHeader =
                builder.subSequence(it.start, it.end)
            val verseTextStartIndex =
                verseHeader.lastIndexOf('#') + 1 // + 1 because we want the characters after #
            // With no '#' in the header, lastIndexOf returns -1, the index becomes 0, and the
            // highlight starts at the verse start.
            val start = it.start + (if (verseTextStartIndex > 0) verseTextStartIndex else 0)
            // The span ends one character past the verse's end offset so the character at it.end
            // is highlighted too; this needs it.end < builder.length or setSpan throws.
            val end = it.end + 1 // +1 so the character at it.end is covered
            builder.setSpan(span, start, end, 0)
        }
    }
    chapterTextView.text = builder
}

fun removeSelectedVerseDecoration(chapterTextView: SpanSelectTextView) {
    val builder = SpannableStringBuilder(chapterTextView.text)
    builder.removeAllSpans(HighlightTextSpan::class.java)
    chapterTextView.text = builder
}

val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

val screenHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels

/** The helpers the screens call in object form (`UIUtils.closeKeyBoard(activity)`). */
object UIUtils {
    /** Hides the soft keyboard shown for the focused view of [activity]; without one, nothing. */
    fun closeKeyBoard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A tag slug as a title: "about-one-week" → "About One Week". */
    fun titleize(slug: String): String =
        slug.lowercase().split("-").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
}
