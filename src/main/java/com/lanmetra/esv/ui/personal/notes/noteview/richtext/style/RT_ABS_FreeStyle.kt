package com.lanmetra.esv.ui.personal.notes.noteview.richtext.style

import android.content.Context

/** A style that acts only when its button is clicked (links, lists), not on typed text. */
abstract class RT_ABS_FreeStyle(protected val mContext: Context) : RichTextStyle
