package com.lanmetra.esv.bible.ui.spans

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class TopAlignSuperscriptSpan : SuperscriptSpan() {

    /**
     * Leaving the paint untouched skips SuperscriptSpan's baseline shift when text is measured.
     */
    override fun updateMeasureState(tp: TextPaint) {
        // nothing happens, this span intentionally has to do nothing
    }
}
