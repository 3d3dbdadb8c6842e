/*
 * Builds a FrameLayout that inflates the list_item_bible layout into itself, hides every title,
 * heading and chapter-number view, and shows only the chapter text. Construction runs init, then
 * initView, then applyDisplaySettings, which styles the text view using the displaySettings
 * supplier. displayPassage then blocks the calling thread while the injected text source formats
 * the range, and puts the result in that text view. displaySettings is a function, so each call
 * reads the settings again, and styling done during construction always uses the default supplier.
 */
package com.lanmetra.esv.bible.ui

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.ui.text.font.FontWeight

import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.bible.ui.data.FormattedBibleTextSource
import com.lanmetra.esv.bible.ui.settings.BibleDisplaySettings
import com.lanmetra.esv.bible.ui.settings.map
import com.lanmetra.esv.bible.ui.views.SpanSelectTextView
import com.lanmetra.esv.bible.ui.views.TextViewFixTouchConsume
import com.lanmetra.esv.ui.TelvebexFont
import com.lanmetra.esv.ui.getDisplaySettingsSnapshot
import com.lanmetra.esv.ui.ext.toTypeface

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class BiblePassageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * This is lateinit, so displayPassage throws UninitializedPropertyAccessException if it runs
     * before this field is set.
     */
    @Inject
    lateinit var formattedBibleTextSource: FormattedBibleTextSource

    /**
     * Supplies the display settings used to render the passage.
     */
    var displaySettings: () -> BibleDisplaySettings = {
        map(getDisplaySettingsSnapshot(context))
    }

    /**
     * Main layout wrapper for the view.
     */
    private lateinit var mainLayout: RelativeLayout

    /**
     * Image of the book being displayed.
     */
    private lateinit var bookImage: ImageView

    /**
     * Title of the book being displayed.
     */
    private lateinit var bookTitle: TextView

    /**
     * Psalms book title of the passage being displayed.
     */
    private lateinit var psalmsBookTitle: TextView

    /**
     * Heading of the section to be displayed.
     */
    private lateinit var sectionHeading: TextView

    /**
     * Subheading of the section to be displayed.
     */
    private lateinit var sectionSubheading: SpanSelectTextView

    /**
     * The number of the chapter being displayed.
     */
    private lateinit var chapterNumber: TextView

    /**
     * The main text holder for the chapter being displayed.
     */
    private lateinit var chapterText: SpanSelectTextView

    fun setTextColor(color: Int) {
        chapterText.setTextColor(color)
    }

    private fun initView() {
        // Set up the view
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot set to true, the layout is added as a child of this view and this view
        // is returned, so the lookups below search the whole inflated tree.
        val v = inflater.inflate(R.layout.list_item_bible, this, true)
        mainLayout = v.findViewById(R.id.layout)
        bookImage = v.findViewById(R.id.chapter_image)
        bookTitle = v.findViewById(R.id.chapter_title)
        psalmsBookTitle = v.findViewById(R.id.pb)
        sectionHeading = v.findViewById(R.id.firstH3)
        sectionSubheading = v.findViewById(R.id.firstH4)
        chapterNumber = v.findViewById(R.id.chapter_number)
        chapterText = v.findViewById(R.id.chapter_text)

        // This must come after the lookups, because applying settings touches every lateinit view
        // assigned above.
        applyDisplaySettings()
    }

    fun displayPassage(passage: BibleRefRange) {
        // runBlocking holds the calling thread until the suspending lookup returns, so the text is
        // set before this method returns.
        val passageText = runBlocking {
            formattedBibleTextSource.getFormattedBibleRange(
                range = passage,
                windowWidth = Resources.getSystem().displayMetrics.widthPixels,
                settings = displaySettings()
            )
        }

        // Set textview.
        chapterText.text = passageText.formattedChapterText
    }

    private fun applyDisplaySettings() {
        applySettingsToTitleViews()
        applySettingsToChapterTextView()
    }

    private fun applySettingsToTitleViews() {
        // All title and heading views are kept hidden.
        bookImage.visibility = View.GONE
        bookTitle.visibility = View.GONE
        psalmsBookTitle.visibility = View.GONE
        sectionHeading.visibility = View.GONE
        sectionSubheading.visibility = View.GONE
        chapterNumber.visibility = View.GONE
    }

    private fun applySettingsToChapterTextView() {
        // Each call to displaySettings() runs the supplier again, and mainTextSize calls it twice
        // more below.
        val font = TelvebexFont.Companion.fromName(displaySettings().font)
        chapterText.movementMethod = TextViewFixTouchConsume.LocalLinkMovementMethod.instance
        chapterText.typeface =
            font.fontFamily().toTypeface(chapterText.context, weight = FontWeight.Normal)
        // TextView.setTextSize(float) takes scaled pixels, so the size follows the user's
        // font-scale setting.
        chapterText.textSize = mainTextSize
        val textViewLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With zero margins and MATCH_PARENT width, the text fills the full width of this
        // FrameLayout.
        textViewLayoutParams.setMargins(0, 0, 0, 0)
        chapterText.layoutParams = textViewLayoutParams
    }

    @get:JvmName("getMainTextSize")
    private val mainTextSize: Float
        get() {
            val font = TelvebexFont.Companion.fromName(displaySettings().font)
            var fontSize = displaySettings().fontSize
            when (font) {
                // Sentinel keeps the configured size, for example 20 stays 20.
                TelvebexFont.Sentinel -> {}
                // Gotham is scaled down by a tenth, for example 20 becomes 18.
                TelvebexFont.Gotham -> fontSize *= 0.9f
            }
            return fontSize
        }

    @get:JvmName("getTitleTextSize")
    private val titleTextSize: Float
        get() = mainTextSize + 1f

    /**
     * This runs after the displaySettings initializer because it is declared below it. If it were
     * placed above that initializer, displaySettings would still be null when initView applies the
     * settings.
     */
    init {
        initView()
    }
}
