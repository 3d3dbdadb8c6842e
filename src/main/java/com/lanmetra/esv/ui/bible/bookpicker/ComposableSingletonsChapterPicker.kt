package com.lanmetra.esv.ui.bible.bookpicker

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalAnimationApi::class)
internal object ComposableSingletonsChapterPicker {
    /**
     * A preview-style picker whose selection callback does nothing, so picks have no effect.
     */
    internal val picker: @Composable (() -> Unit) = {
        ChapterPicker(onChapterSelected = { })
    }
    /**
     * Wraps picker in a transparent Surface so the picker draws over whatever lies behind it.
     */
    internal val pickerOnTransparentSurface: @Composable (() -> Unit) = {
        Surface(
            color = Color.Transparent,
            content = picker
        )
    }
}
