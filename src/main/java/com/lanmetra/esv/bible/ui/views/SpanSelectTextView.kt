package com.lanmetra.esv.bible.ui.views

import android.content.Context
import android.util.AttributeSet
import com.lanmetra.esv.CustomTextView

/**
 * The text view of a chapter (`R.id.chapter_text`): its text is the formatted chapter, whose verse,
 * cross-reference and footnote spans the text utilities select, highlight and decorate in place.
 * It keeps the last non-empty selection and the highlighted flag of [CustomTextView].
 */
class SpanSelectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : CustomTextView(context, attrs, defStyleAttr)
