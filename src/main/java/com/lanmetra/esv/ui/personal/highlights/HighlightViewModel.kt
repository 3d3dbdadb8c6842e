/*
 * Declares an empty ViewModel with no state, obtained by HighlightFragment.
 */
package com.lanmetra.esv.ui.personal.highlights

import androidx.lifecycle.ViewModel

class HighlightViewModel : ViewModel()
