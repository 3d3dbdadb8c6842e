/*
 * Subclasses BackgroundColorSpan without changes, so these spans form their own type for lookup.
 */
package com.lanmetra.esv.bible.ui.utils

import android.text.style.BackgroundColorSpan

class HighlightTextSpan(backgroundColor: Int) : BackgroundColorSpan(backgroundColor)
