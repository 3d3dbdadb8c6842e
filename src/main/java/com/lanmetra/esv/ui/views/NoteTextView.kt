/*
 * A plain TextView that only holds the list of triples passed in at construction, in a public,
 * reassignable verse_list property.
 */
package com.lanmetra.esv.ui.views

import android.content.Context
import android.widget.TextView

@Deprecated("This needs to go away. We shouldn't be passing data around via custom view subclasses.")
class NoteTextView(
    context: Context?,
    incomingList: List<Triple<Int, Int, CharSequence>>,
) : TextView(context) {
    var verse_list: List<Triple<Int, Int, CharSequence>> = incomingList
}
