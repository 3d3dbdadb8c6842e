package com.lanmetra.esv.bible.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view of a chapter (`R.id.chapter_text`): its text is the formatted chapter, whose verse,
 * cross-reference and footnote spans the text utilities select, highlight and decorate in place.
 */
class SpanSelectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
