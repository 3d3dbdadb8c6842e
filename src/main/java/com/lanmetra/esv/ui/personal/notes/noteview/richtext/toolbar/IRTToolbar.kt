/*
 * Lets tool items reach their editor through the toolbar: RTToolItemAbstract.getEditText reads
 * getEditText here, which returns null until setEditText is called.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar

import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RichTextToolItem

/** A row of tool items working on one editor. */
interface IRTToolbar {
    fun addToolbarItem(toolItem: RichTextToolItem)

    fun getToolItems(): List<RichTextToolItem>

    fun setEditText(editText: RichEditText)

    fun getEditText(): RichEditText?
}
