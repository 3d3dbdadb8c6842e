/*
 * Keeps a tool item's style flag and its button colour in step; RT_ABS_Style calls it on every
 * click.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar

import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RichTextToolItem

/**
 * Marks a tool item checked or not: sets its style's state, so typed text follows it, and paints the
 * item's view in [checkedColor] or [uncheckedColor].
 */
class RTToolItemUpdaterDefault(
    private val toolItem: RichTextToolItem,
    private val checkedColor: Int,
    private val uncheckedColor: Int
) : RichTextToolItemUpdater {

    override fun onCheckStatusUpdate(checked: Boolean) {
        toolItem.getStyle()?.setChecked(checked)
        // Both colours are colour ints passed to setBackgroundColor, not resource ids.
        toolItem.getView(null)?.setBackgroundColor(if (checked) checkedColor else uncheckedColor)
    }
}
