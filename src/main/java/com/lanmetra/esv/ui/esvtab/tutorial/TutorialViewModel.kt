/*
 * Holds no state; TutorialFragment only obtains an instance of it.
 */
package com.lanmetra.esv.ui.esvtab.tutorial

import androidx.lifecycle.ViewModel

class TutorialViewModel : ViewModel()
