/*
 * Holds no state or behavior; the view model class is empty.
 */
package com.lanmetra.esv.ui.esvtab.translation

import androidx.lifecycle.ViewModel

class TranslationViewModel : ViewModel()
