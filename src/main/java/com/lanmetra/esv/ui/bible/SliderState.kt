/*
 * Mirrors the five panel states one to one. mapSliderState converts a panel state, and its when
 * has no else branch, so a panel state added to the library would not compile until it is mapped.
 */
package com.lanmetra.esv.ui.bible

import com.sothree.slidinguppanel.SlidingUpPanelLayout

/**
 * The state of the Bible screen's slide-up panel (library and reading plans), kept in
 * [com.lanmetra.esv.ui.SingleActivityViewModel] so it survives the panel's view.
 */
enum class SliderState {
    EXPANDED,
    COLLAPSED,
    ANCHORED,
    HIDDEN,
    DRAGGING
}

/** The [SliderState] of the same name. */
fun SlidingUpPanelLayout.PanelState.mapSliderState(): SliderState = when (this) {
    SlidingUpPanelLayout.PanelState.EXPANDED -> SliderState.EXPANDED
    SlidingUpPanelLayout.PanelState.COLLAPSED -> SliderState.COLLAPSED
    SlidingUpPanelLayout.PanelState.ANCHORED -> SliderState.ANCHORED
    SlidingUpPanelLayout.PanelState.HIDDEN -> SliderState.HIDDEN
    SlidingUpPanelLayout.PanelState.DRAGGING -> SliderState.DRAGGING
}
