/*
 * Holds the tool items in the order they were added and lays their views out left to right.
 * RichEditText walks getToolItems, in that same order, for every insertion and every selection
 * change.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RichTextToolItem

/** The editor's toolbar: its tool items' views in one horizontal row. */
class RTToolbarDefault @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IRTToolbar {

    private val toolItems = ArrayList<RichTextToolItem>()
    private var editText: RichEditText? = null

    init {
        orientation = HORIZONTAL
    }

    override fun addToolbarItem(toolItem: RichTextToolItem) {
        // Links the item back to this toolbar before its view is added, so the item's getEditText
        // resolves through this toolbar once the editor is linked.
        toolItem.setToolbar(this)
        toolItems.add(toolItem)
        addView(toolItem.getView(context))
    }

    /**
     * Returns the backing list itself, so items added later are also seen by the editor's
     * callbacks.
     */
    override fun getToolItems(): List<RichTextToolItem> = toolItems

    override fun setEditText(editText: RichEditText) {
        this.editText = editText
    }

    override fun getEditText(): RichEditText? = editText
}
