package com.lanmetra.esv.bible.ui.utils

import android.view.View
import com.lanmetra.esv.utils.isDisplayed

/** Shows this view or hides it (GONE), and returns it for chaining. */
fun <T : View> T.setDisplayed(displayed: Boolean): T = apply { isDisplayed = displayed }
