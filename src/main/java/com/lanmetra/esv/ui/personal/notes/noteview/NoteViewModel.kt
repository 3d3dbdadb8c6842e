/*
 * Holds no state; NoteFragment only obtains it through viewModels().
 */
package com.lanmetra.esv.ui.personal.notes.noteview

import androidx.lifecycle.ViewModel

class NoteViewModel : ViewModel() {
}
