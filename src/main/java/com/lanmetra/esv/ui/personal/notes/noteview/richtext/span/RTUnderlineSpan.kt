package com.lanmetra.esv.ui.personal.notes.noteview.richtext.span

import android.text.style.UnderlineSpan

/** The editor's underline: the span RTStyleUnderline sets and RTToolItemUnderline checks. */
class RTUnderlineSpan : UnderlineSpan()
