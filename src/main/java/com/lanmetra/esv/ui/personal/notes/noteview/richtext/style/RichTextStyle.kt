/*
 * The contract between one toolbar button and the editor's text; RT_ABS_Style and RT_ABS_ListStyle
 * implement it.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.style

import android.text.Editable
import android.widget.EditText
import android.widget.TextView

/**
 * What a toolbar button does to the editor's text: the button's click applies it to the selection,
 * and [applyStyle] carries it over text typed while it is checked.
 */
interface RichTextStyle {
    fun getEditText(): EditText?

    fun getImageView(): TextView?

    fun setChecked(isChecked: Boolean)

    /**
     * Both base classes call it from their constructors to wire the click handler onto the button.
     */
    fun setListenerForImageView(imageView: TextView)

    /** Called for each change of the editor's text; [start]..[end] is the text just typed. */
    fun applyStyle(editable: Editable, start: Int, end: Int)
}
