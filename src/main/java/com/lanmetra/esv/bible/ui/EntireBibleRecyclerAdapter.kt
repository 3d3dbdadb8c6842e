/*
 * Supplies a RecyclerView with every chapter of the Bible, one per item, on top of
 * BibleRecyclerAdapter's shared settings, callbacks and verse span map. Binding an item fetches
 * that chapter's formatted text from FormattedBibleTextSource and waits for it. It then shows or
 * hides each heading, title and book image according to the flags in that text. Finally it sets
 * the chapter text and its line height from the display settings and stores the verse spans under
 * the item's position.
 */
package com.lanmetra.esv.bible.ui

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.Px

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.data.bible.FormattedBibleTextSource
import com.lanmetra.esv.bible.ui.domain.SelectedText
import com.lanmetra.esv.bible.ui.settings.BibleDisplaySettings
import com.lanmetra.esv.bible.ui.settings.LineHeight
import com.lanmetra.esv.bible.ui.utils.setDisplayed

import kotlin.math.roundToInt

import kotlinx.coroutines.runBlocking

class EntireBibleRecyclerAdapter(
    context: Context,
    displaySettings: () -> BibleDisplaySettings,
    textViewWidthPx: Int = Resources.getSystem().displayMetrics.widthPixels,
    formattedBibleTextSource: FormattedBibleTextSource,
    isShowingAppBars: () -> Boolean,
    showAppBars: () -> Unit,
    isShowingModal: () -> Boolean,
    dismissModal: () -> Unit,
    onItemClick: (position: Int) -> Unit,
    onVerseTap: (SelectedText, Int) -> Unit,
    onCrossrefTap: (bibleId: String, type: Char, bibleRef: BibleRef?) -> Unit,
    onFootnoteTap: (bibleId: String, footnoteIndex: Int, bibleRef: BibleRef?) -> Unit
) : BibleRecyclerAdapter(
        context,
        displaySettings,
        textViewWidthPx,
        formattedBibleTextSource,
        isShowingAppBars,
        showAppBars,
        isShowingModal,
        dismissModal,
        onItemClick,
        onVerseTap,
        onCrossrefTap,
        onFootnoteTap
    ) {
    init {
        setHasStableIds(true)
    }

    /**
     * Positions run from 0 to 1188 and are passed unchanged to the text source as the chapter
     * index.
     */
    override fun getItemCount(): Int = NUM_CHAPTERS_IN_BIBLE

    override fun onBindViewHolder(
        holder: BibleViewHolder,
        position: Int
    ) {
        applyDisplaySettings(holder)

        // The listener is replaced on each bind, so a recycled holder reports its current
        // position.
        holder.mainLayout.setOnClickListener {
            onItemClick(position)
        }

        // Blocks the binding thread until the chapter is formatted for the current width and
        // settings (the source reads the settings itself).
        val formattedBibleText =
            runBlocking {
                formattedBibleTextSource.getFormattedBibleChapter(
                    position,
                    textViewWidthPx
                )
            }

        addTapListener(holder.chapterText, formattedBibleText, position)
        addTapListener(holder.sectionSubheading, formattedBibleText, position)

        holder.sectionSubheading.setDisplayed(formattedBibleText.showSectionTitle).text =
            formattedBibleText.sectionTitle
        holder.sectionHeading.setDisplayed(formattedBibleText.showSectionSubtitle).text =
            formattedBibleText.sectionSubtitle
        holder.psalmsBookTitle.setDisplayed(formattedBibleText.showPsalmBook).text =
            formattedBibleText.psalmBook

        // The image is found by resource name among the app's drawables; getIdentifier returns 0
        // when no drawable has that name.
        holder.bookImage.setDisplayed(formattedBibleText.showBookImage).setImageResource(
            context.resources.getIdentifier(
                formattedBibleText.bookImageName,
                "drawable",
                context.packageName
            )
        )

        holder.bookTitle.setDisplayed(formattedBibleText.showBookTitle).text =
            formattedBibleText.bookTitle

        // The chapter number is always shown: the text pipeline leaves the drop-cap room for it.
        holder.chapterNumber.text = formattedBibleText.chapterNum.toString()

        holder.chapterText.text = formattedBibleText.formattedChapterText

        // The target line height is the main text size plus a fixed extra in sp, and any setting
        // other than Small or Large gets the middle value; e.g. a 17 sp text with Large gives 42
        // sp.
        holder.chapterText.setLineHeight(
            TypedValue.COMPLEX_UNIT_SP,
            getMainTextSize() + when (displaySettings().lineHeight) {
                LineHeight.Small -> 8.33f
                LineHeight.Large -> 25f
                else -> 16.66f
            }
        )

        // Spans are keyed by adapter position, the same position given to addTapListener above.
        verseSpansMap.put(position, formattedBibleText.verseSpans)
    }

    private fun setLineHeight(
        textView: TextView,
        @Px size: Int
    ) {
        val fontMetricsInt = textView.paint.getFontMetricsInt(null)

        // getFontMetricsInt(null) returns the font's natural line spacing in px, and the gap to
        // the target is added to each line; e.g. a 63 px target over 45 px adds 18 px with
        // multiplier 1. When the two already match, setLineSpacing is not called.
        if (size != fontMetricsInt) {
            val mult = 1f
            val add = (size - fontMetricsInt).toFloat()

            textView.setLineSpacing(add, mult)
        }
    }

    private fun TextView.setLineHeight(
        unit: Int,
        size: Float
    ) {
        // Converts using the screen's density and font scale, rounding to whole pixels.
        val px = TypedValue.applyDimension(unit, size, resources.displayMetrics).roundToInt()
        setLineHeight(this, px)
    }

    private companion object {
        const val NUM_CHAPTERS_IN_BIBLE = 1189
    }
}
