package com.lanmetra.esv.ui.personal.notes.noteview.richtext.style

import android.app.AlertDialog
import android.text.Editable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.lanmetra.esv.R
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.span.RTUrlSpan
import com.lanmetra.esv.utils.getActivityFromContext

class RTStyleLink(
    private var mEditText: RichEditText?, private val mLinkImageView: TextView
) : RT_ABS_FreeStyle(mEditText!!.context) {

    companion object {
        const val HTTP = "http://"
        const val HTTPS = "https://"
    }

    init {
        // Wiring happens at construction, so the given view opens the dialog without any further
        // call.
        setListenerForImageView(mLinkImageView)
    }

    override fun getEditText(): EditText? {
        return mEditText
    }

    override fun getImageView(): TextView? {
        return null
    }

    override fun setChecked(isChecked: Boolean) {
        // nothing to do
    }

    fun setEditText(editText: RichEditText) {
        mEditText = editText
    }

    override fun setListenerForImageView(imageView: TextView) {
        imageView.setOnClickListener { openLinkDialog() }
    }

    private fun openLinkDialog() {
        // If the view's context does not resolve to an activity, the click silently does nothing.
        val activity = mLinkImageView.context.getActivityFromContext() ?: return
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Add link")

        val inflater = activity.layoutInflater
        val dialogLayout = inflater.inflate(R.layout.rt_link_insert, null)
        builder.setView(dialogLayout)
            .setPositiveButton("OK") { dialog, _ ->
                val editText = dialogLayout.findViewById<View>(R.id.rt_insert_link_edit) as EditText
                val url = editText.text.toString()
                // Empty input closes the dialog and leaves the text untouched.
                if (TextUtils.isEmpty(url)) {
                    dialog.dismiss()
                    return@setPositiveButton
                }
                insertLink(url)
            }

        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }

        builder.create().show()
    }

    /**
     * @param insertedUrl The url to insert
     */
    private fun insertLink(insertedUrl: String) {
        if (TextUtils.isEmpty(insertedUrl)) return

        val url = if (!insertedUrl.startsWith(HTTP) && !insertedUrl.startsWith(HTTPS)) {
            HTTP + insertedUrl
        } else {
            insertedUrl
        }

        mEditText?.let {
            val editable = it.editableText
            // Selection endpoints are reversed when the user selects backwards, so min and max put
            // them in order.
            val start = minOf(it.selectionStart, it.selectionEnd)
            var end = maxOf(it.selectionStart, it.selectionEnd)

            // With an empty selection, the URL itself becomes the link text; for example, cursor
            // at 5 and a 20-character url gives spans over 5..25.
            if (start == end) {
                editable.insert(start, url)
                end = start + url.length
            }

            // Exclusive bounds keep text typed at either edge of the link outside both spans.
            editable.setSpan(RTUrlSpan(url), start, end, Editable.SPAN_EXCLUSIVE_EXCLUSIVE)
            editable.setSpan(
                ForegroundColorSpan(mContext.resources.getColor(R.color.telvebex_blue)),
                start,
                end,
                Editable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun applyStyle(editable: Editable, start: Int, end: Int) {
        // No implement
    }
}
