package com.lanmetra.esv.library.ui

import android.view.ViewGroup

import com.lanmetra.esv.ui.utils.screenHeight

/**
 * Anchored adds bottom padding of half the screen height, e.g. 1920 px gives 960. Otherwise the
 * bottom padding is reset to 0. The other sides keep their padding.
 */
fun ViewGroup.padForAnchoredState(anchored: Boolean) {
    val bottomPadding = if (anchored) screenHeight / 2 else 0
    setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
}
