/*
 * Empty ViewModel for the note list; it holds no state or logic.
 */
package com.lanmetra.esv.ui.personal.notes

import androidx.lifecycle.ViewModel

class NoteListViewModel : ViewModel() {

}
