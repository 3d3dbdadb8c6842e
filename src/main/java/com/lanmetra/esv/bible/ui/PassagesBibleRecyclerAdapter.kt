/*
 * Shows a list of Bible passage ranges as list items, one item per chapter piece. Assigning
 * `passages` splits each range at chapter boundaries into `displayPassages`, and each assignment
 * refreshes every item. `onBindViewHolder` loads the formatted text for one piece, turns off its
 * heading flags, binds the views and stores the verse spans under the item's position.
 * `getPositionForAbsoluteChapterNum` maps a chapter back to the first item that starts in it.
 */
package com.lanmetra.esv.bible.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.telvebex.bibleref.AbsoluteChapterNum
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.telvebex.bibleref.getNumChaptersInBook
import com.telvebex.bibleref.getNumVersesInChapter
import com.telvebex.bibleref.isSameChapterAs
import com.lanmetra.esv.bible.ui.data.FormattedBibleTextSource
import com.lanmetra.esv.bible.ui.domain.SelectedText
import com.lanmetra.esv.bible.ui.settings.BibleDisplaySettings
import com.lanmetra.esv.bible.ui.settings.LineHeight
import com.lanmetra.esv.bible.ui.utils.setDisplayed
import kotlinx.coroutines.runBlocking

@Suppress("PropertyName")
class PassagesBibleRecyclerAdapter(
    context: Context,
    displaySettings: () -> BibleDisplaySettings,
    textViewWidthPx: Int = Resources.getSystem().displayMetrics.widthPixels,
    formattedBibleTextSource: FormattedBibleTextSource,
    isShowingAppBars: () -> Boolean,
    showAppBars: () -> Unit,
    isShowingModal: () -> Boolean,
    dismissModal: () -> Unit,
    onItemClick: (Int) -> Unit,
    onVerseTap: (SelectedText, Int) -> Unit,
    onCrossrefTap: (String, Char, BibleRef) -> Unit,
    onFootnoteTap: (String, Int, BibleRef) -> Unit,
    private val textColor: () -> Int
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
    /**
     * Splitting happens on every assignment, so one range such as Gen 1:5 to Gen 3:2 becomes three
     * items: the rest of chapter 1, all of chapter 2, and 3:1 to 3:2.
     */
    var passages: List<BibleRefRange> = emptyList()
        set(value) {
            field = value
            displayPassages = getDisplayablePassages(value)
        }

    /**
     * Each assignment calls `notifyDataSetChanged`, so the whole list is rebound even when only
     * one range changed.
     */
    private var displayPassages: List<BibleRefRange> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: BibleViewHolder, position: Int) {
        applyDisplaySettings(holder)

        holder.mainLayout.setOnClickListener { onItemClick(position) }

        // Passages are shown without the section, book and chapter headings
        val bibleText = runBlocking {
            // `runBlocking` makes the bind wait until the text source returns. The copy turns off
            // five heading flags but leaves `showPsalmBook` as the source set it.
            formattedBibleTextSource.getFormattedBibleRange(
                displayPassages[position], textViewWidthPx, displaySettings()
            ).copy(
                showSectionTitle = false,
                showSectionSubtitle = false,
                showBookImage = false,
                showBookTitle = false,
                showChapterNumber = false
            )
        }

        // After splitting, each item lies inside one chapter. The start's chapter therefore
        // identifies the chapter for taps anywhere in the item.
        val absoluteChapterNum = displayPassages[position].start.absoluteChapterNum
        holder.chapterText.addTapListener(bibleText, absoluteChapterNum)
        holder.sectionSubheading.addTapListener(bibleText, absoluteChapterNum)

        // With the flags cleared above, both section views end up hidden. Their text is still set,
        // so it is ready if the flags change.
        holder.sectionSubheading.setDisplayed(bibleText.showSectionTitle)
        holder.sectionSubheading.text = bibleText.sectionTitle

        holder.sectionHeading.setDisplayed(bibleText.showSectionSubtitle)
        holder.sectionHeading.text = bibleText.sectionSubtitle

        // This is the one heading that the copy does not force off, so a psalm book title can
        // still appear inside a passage.
        holder.psalmsBookTitle.setDisplayed(bibleText.showPsalmBook)
        holder.psalmsBookTitle.text = bibleText.psalmBook

        holder.bookImage.setDisplayed(bibleText.showBookImage)
        // `getIdentifier` returns 0 when no drawable matches `bookImageName`.
        val imageId = context.resources.getIdentifier(
            bibleText.bookImageName,
            "drawable",
            context.packageName
        )
        holder.bookImage.apply { setImageResource(imageId) }

        holder.bookTitle.setDisplayed(bibleText.showBookTitle)
        holder.bookTitle.text = bibleText.bookTitle

        // `showChapterNumber` was copied as false, so this binding takes the else branch and
        // removes the view from layout.
        if (bibleText.showChapterNumber) {
            holder.chapterNumber.text = bibleText.chapterNum.toString()
        } else {
            holder.chapterNumber.visibility = View.GONE
        }

        holder.chapterText.text = bibleText.formattedChapterText
        // The first argument adds no extra pixels. The second is the multiplier chosen from the
        // line-height setting, so Medium gives 1.5 times the normal spacing.
        holder.chapterText.setLineSpacing(
            0f, when (displaySettings().lineHeight) {
                LineHeight.Small -> 1.25f
                LineHeight.Medium -> 1.5f
                LineHeight.Large -> 2.0f
            }
        )

        holder.chapterText.setTextColor(textColor())
        holder.sectionHeading.setTextColor(textColor())
        holder.sectionSubheading.setTextColor(textColor())
        holder.chapterNumber.setTextColor(textColor())
        holder.psalmsBookTitle.setTextColor(textColor())

        // Spans are keyed by adapter position, so they match the current `displayPassages` order
        // and are overwritten when a position is rebound.
        verseSpansMap[position] = bibleText.allSpans.verseSpans
    }

    override fun getItemCount() = displayPassages.size

    /**
     * Pieces keep the input order, and each range's pieces stay contiguous.
     */
    private fun getDisplayablePassages(ranges: List<BibleRefRange>) = ranges.flatMap { range ->
        getDisplayablePassages(range)
    }

    // Splits a range spanning several chapters into one range per chapter
    private fun getDisplayablePassages(range: BibleRefRange): List<BibleRefRange> {
        // A range that starts and ends in the same chapter is kept as one item unchanged.
        if (range.start.isSameChapterAs(range.end)) return listOf(range)
        val result = mutableListOf<BibleRefRange>()
        // The first piece runs from the range's start verse to the last verse of that chapter.
        result.add(
            BibleRefRange(
                start = range.start,
                endInclusive = range.start.getLastVerseInChapter()
            )
        )
        // Within one book, every chapter strictly between the start and end chapters becomes a
        // full-chapter piece. For Gen 1 to Gen 3, only chapter 2 is added here.
        if (range.start.book == range.end.book) {
            for (chapterNum in range.start.chapter + 1 until range.end.chapter) {
                val ref = range.start.copy(chapter = chapterNum, verse = 1)
                result.add(
                    BibleRefRange(
                        start = ref.getFirstVerseInChapter(),
                        endInclusive = ref.getLastVerseInChapter()
                    )
                )
            }
        } else {
            // Across books, this adds the rest of the start book, from the chapter after the start
            // chapter through its last chapter.
            for (chapter in range.start.chapter + 1..getNumChaptersInBook(range.start.book)) {
                val ref = range.start.copy(chapter = chapter, verse = 1)
                result.add(
                    BibleRefRange(
                        start = ref.getFirstVerseInChapter(),
                        endInclusive = ref.getLastVerseInChapter()
                    )
                )
            }
            // Every book strictly between the start and end books is added whole, one piece per
            // chapter.
            for (book in range.start.book + 1 until range.end.book) {
                for (chapter in 1..getNumChaptersInBook(book)) {
                    val ref = BibleRef(book = book, chapter = chapter)
                    result.add(
                        BibleRefRange(
                            start = ref.getFirstVerseInChapter(),
                            endInclusive = ref.getLastVerseInChapter()
                        )
                    )
                }
            }
            // In the end book, this adds the full chapters before the end chapter.
            for (chapter in 1 until range.end.chapter) {
                val ref = range.end.copy(chapter = chapter, verse = 1)
                result.add(
                    BibleRefRange(
                        start = ref.getFirstVerseInChapter(),
                        endInclusive = ref.getLastVerseInChapter()
                    )
                )
            }
        }
        // The last piece runs from verse 1 of the end chapter to the range's end verse.
        result.add(
            BibleRefRange(
                start = range.end.copy(verse = 1),
                endInclusive = range.end
            )
        )
        return result
    }

    /**
     * This is a linear scan that returns the first item starting in the given chapter, or null
     * when no item does.
     */
    fun getPositionForAbsoluteChapterNum(@AbsoluteChapterNum absChapterNum: Int): Int? {
        for (index in 0 until displayPassages.size)
            if (displayPassages[index].start.absoluteChapterNum == absChapterNum)
                return index

        return null
    }

    private fun BibleRef.getFirstVerseInChapter() = BibleRef(this.book, this.chapter, 1)

    /**
     * The last verse comes from the chapter's verse count, so the range covers the chapter through
     * its end.
     */
    private fun BibleRef.getLastVerseInChapter() =
        BibleRef(this.book, this.chapter, verse = this.getNumVersesInChapter())
}
