/*
 * Builds a display-ready Bible chapter from the stored pseudo-HTML text of one absolute chapter
 * number. Each call reads the current display settings, fetches the chapter text, and runs two
 * processor stages in order: chapter metadata, then chapter text. Each stage gets a request that
 * wraps the same mutable WorkingChapterData, and the stages' results reach the caller only through
 * that object. The text stage also gets the chapter's highlights and the themed colors. The filled
 * working data is then copied into a FormattedBibleChapter.
 */
package com.lanmetra.esv.data.bible

import com.telvebex.bibleref.AbsoluteChapterNum
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.DisplayChapterNum
import com.lanmetra.esv.data.highlights.HighlightsRepository
import com.lanmetra.esv.domain.HtmlText
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.bible.ui.spans.CrossrefSpan
import com.lanmetra.esv.bible.ui.spans.FootnoteSpan
import com.lanmetra.esv.bible.ui.spans.VerseSpan
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class FormattedBibleTextSource @Inject constructor(
	private val bibleTextRepo: BibleTextRepository,
	private val highlightsRepo: HighlightsRepository,
	private val chapterMetaProcessor: ChapterMetaProcessor,
	private val chapterTextProcessor: ChapterTextProcessor,
	private val displaySettingsFlow: Flow<DisplaySettings>,
	private val themedColors: ThemedColors) {


	/**
	 * Blocks the calling thread until the settings flow emits its first value.
	 */
	fun getFormattedBibleChapter(
		@AbsoluteChapterNum absChapterNum: Int,
		textViewWidth: Int): FormattedBibleChapter {

		// get fresh settings on every call to ensure settings changes are processed
		val settings = runBlocking { displaySettingsFlow.first() }
		val pseudoHtml = bibleTextRepo.getChapterText(absChapterNum)
		return processPseudoHtml(pseudoHtml, absChapterNum, settings, themedColors, textViewWidth)
	}

	/**
	 * Accumulator that the processors fill in place; until a stage sets them, flags stay false,
	 * strings empty, lists empty and chapterNum 0.
	 */
	data class WorkingChapterData(
		@param:HtmlText var pseudoHtml: String,
		var showBookTitle: Boolean = false,
		var bookTitle: String = "",
		var showBookImage: Boolean = false,
		var bookImageName: String = "",
		var showSectionTitle: Boolean = false,
		var sectionTitle: CharSequence = "",
		var showSectionSubtitle: Boolean = false,
		var sectionSubtitle: String = "",
		var showPsalmBook: Boolean = false,
		var psalmBook: String = "",
		@param:DisplayChapterNum var chapterNum: Int = 0,
		var formattedChapterText: CharSequence = "",
		var verseSpans: MutableList<VerseSpan> = mutableListOf(),
		var crossrefSpans: MutableList<CrossrefSpan> = mutableListOf(),
		var footnoteSpans: MutableList<FootnoteSpan> = mutableListOf()) {
		/**
		 * Arguments go by position, so their order must match FormattedBibleChapter's constructor;
		 * pseudoHtml is not carried over.
		 */
		fun toFormattedBibleChapter(): FormattedBibleChapter {
			return FormattedBibleChapter(
				showBookTitle,
				bookTitle,
				showBookImage,
				bookImageName,
				showSectionTitle,
				sectionTitle,
				showSectionSubtitle,
				sectionSubtitle,
				showPsalmBook,
				psalmBook,
				chapterNum,
				formattedChapterText,
				verseSpans,
				crossrefSpans,
				footnoteSpans)
		}

	}

	/**
	 * Colors for the current theme; only linkColor is given to the metadata stage, while all six
	 * reach the text stage.
	 */
	data class ThemedColors(
		val primaryTextColor: Int,
		val redLetterTextColor: Int,
		val linkColor: Int,

		val blueHighlightColor: Int,
		val redHighlightColor: Int,
		val goldHighlightColor: Int)

	private fun processPseudoHtml(
		pseudoHtml: String,
		@AbsoluteChapterNum absChapterNum: Int,
		settings: DisplaySettings,
		themedColors: ThemedColors,
		textViewWidth: Int): FormattedBibleChapter {
		// data object will be modified by the pipeline functions
		val chapterData = WorkingChapterData(pseudoHtml)
		val chapterMetaRequest = ChapterMetadataRequest(
			chapterData,
			absChapterNum,
			settings,
			themedColors.linkColor)
		/**
		 * Runs before the text stage; because both stages share chapterData, the text stage sees
		 * whatever this stage wrote.
		 */
		chapterMetaProcessor.processChapterMetadata(chapterMetaRequest)

		/**
		 * Highlights are looked up on every call, after converting the absolute chapter number
		 * into a BibleRef.
		 */
		val chapterTextRequest = ChapterTextRequest(
			chapterData,
			absChapterNum,
			settings,
			textViewWidth,

			themedColors.primaryTextColor,
			themedColors.redLetterTextColor,
			themedColors.linkColor,
			HighlightsData(
				highlightsRepo.getHighlightsForChapter(
				BibleRef.fromAbsChapterNum(absChapterNum)),
				blueHighlightColor = themedColors.blueHighlightColor,
				redHighlightColor = themedColors.redHighlightColor,
				goldHighlightColor = themedColors.goldHighlightColor)
		)
		chapterTextProcessor.processChapterText(chapterTextRequest)
		/**
		 * Built only after both stages have finished writing chapterData.
		 */
		return chapterData.toFormattedBibleChapter()
	}

}
