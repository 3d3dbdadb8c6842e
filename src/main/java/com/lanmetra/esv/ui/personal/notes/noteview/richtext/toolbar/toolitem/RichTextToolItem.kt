package com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem

import android.content.Context
import android.content.Intent
import android.view.View
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.style.RichTextStyle
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.IRTToolbar
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RichTextToolItemUpdater

/**
 * One button in the rich-text toolbar. It pairs a view with the style it applies and an optional
 * updater that shows its checked state.
 */
interface RichTextToolItem {
    /**
     * Get the view to display this tool item.
     *
     * @param context Context in which this view is displayed.
     * @return View that displays the tool item.
     */
    fun getView(context: Context?): View?

    /**
     * Get the style associated with this tool item.
     *
     * @return The text style that applies to the tool item.
     */
    fun getStyle(): RichTextStyle?

    fun getToolItemUpdater(): RichTextToolItemUpdater?

    /**
     * Called whenever the text selection is changed.
     *
     * @param selStart Start selection.
     * @param selEnd   End selection. if equals to selStart, then cursor changed.
     */
    fun onSelectionChanged(selStart: Int, selEnd: Int)

    /**
     * The toolbar that holds this item.
     */
    fun getToolbar(): IRTToolbar?
    fun setToolbar(toolbar: IRTToolbar?)

    fun setToolItemUpdater(toolItemUpdater: RichTextToolItemUpdater?)

    /**
     * Result from an activity this item started.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
