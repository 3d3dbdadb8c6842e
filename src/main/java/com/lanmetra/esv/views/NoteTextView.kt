package com.lanmetra.esv.views

import android.content.Context
import android.widget.TextView

/**
 * This needs to go away. We shouldn't be passing data around via custom view subclasses.
 */
@Deprecated("This needs to go away. We shouldn't be passing data around via custom view subclasses.")
class NoteTextView(context: Context, incomingList: List<Triple<Int, Int, CharSequence>>) : TextView(context) {
    /**
     * Holds the caller's list as passed; each entry is a triple of two Ints and the text to show.
     */
    var verse_list = incomingList
}
