/*
 * The callback that RT_ABS_Style calls with the new checked state on each button click.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar

/** Shows a tool item's checked state. */
interface RichTextToolItemUpdater {
    fun onCheckStatusUpdate(checked: Boolean)
}
