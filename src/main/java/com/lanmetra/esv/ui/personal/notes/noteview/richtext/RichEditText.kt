/*
 * Joins the HTML converter to the toolbar's styles. Html.fromHtml fills the view, and the html
 * property reads the text back through Html.toHtml. After setToolbar, a text watcher hands each
 * inserted range to every item's style, and each selection change goes to every item, in toolbar
 * order.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.html.Html
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RTToolbarDefault

/**
 * The note editor: text with bold, italic, underline, lists and links, read from and written to
 * HTML. Once linked to its toolbar, each selection change updates the toolbar's buttons and typed
 * text takes the checked styles.
 */
class RichEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    /**
     * Null until setToolbar; until then the watcher and onSelectionChanged do nothing.
     */
    private var toolbar: RTToolbarDefault? = null

    /** True while [fromHtml] sets the text, so loaded text takes no checked style. */
    private var loading = false

    /** The text as HTML (see Html.toHtml). */
    val html: String
        get() = Html.toHtml(editableText)

    init {
        addTextChangedListener(object : TextWatcher {
            private var start = 0
            private var end = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Records the range of the new text, start to start+count; a pure deletion has count 0
            // and leaves an empty range.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                this.start = start
                this.end = start + count
            }

            override fun afterTextChanged(s: Editable) {
                // Styling waits for afterTextChanged, when the edit is complete and spans can be
                // set on the new text.
                if (loading || end <= start) return
                toolbar?.getToolItems()?.forEach { it.getStyle()?.applyStyle(s, start, end) }
            }
        })
    }

    /** Links the editor to [toolbar], whose items must all have been added. */
    fun setToolbar(toolbar: RTToolbarDefault) {
        this.toolbar = toolbar
        // Items reach the editor through the toolbar, so this call must come before the styles are
        // built below.
        toolbar.setEditText(this)
        // Builds each item's style, which wires its button.
        toolbar.getToolItems().forEach { it.getStyle() }
    }

    /** Shows [html] (a note as saved), without the line breaks its last block leaves at the end. */
    fun fromHtml(html: String) {
        val text = SpannableStringBuilder(Html.fromHtml(html))
        // Removes every trailing line break one at a time, and stops when the text is empty.
        while (text.isNotEmpty() && text[text.length - 1] == '\n') text.delete(text.length - 1, text.length)
        loading = true
        setText(text)
        // Cleared right after setText because the watcher runs within that call.
        loading = false
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        toolbar?.getToolItems()?.forEach { it.onSelectionChanged(selStart, selEnd) }
    }
}
