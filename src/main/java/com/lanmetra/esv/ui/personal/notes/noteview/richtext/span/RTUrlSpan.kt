package com.lanmetra.esv.ui.personal.notes.noteview.richtext.span

import android.text.style.URLSpan

/** A link inserted in the editor (RTStyleLink); written out as `<a href>`. */
class RTUrlSpan(url: String) : URLSpan(url)
