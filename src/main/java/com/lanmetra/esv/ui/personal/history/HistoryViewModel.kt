/*
 * Holds no state or logic; the fragment creates it but stores nothing in it.
 */
package com.lanmetra.esv.ui.personal.history

import androidx.lifecycle.ViewModel

class HistoryViewModel : ViewModel() {

}
