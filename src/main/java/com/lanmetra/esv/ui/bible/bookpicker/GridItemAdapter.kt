/*
 * Shows one text cell per string in a grid. getView inflates R.layout.grid_list_item itself and
 * takes each cell's text from mList by position. Every constructor passes its arguments to the
 * matching ArrayAdapter constructor and records the context. Those given objects also copy them
 * into mList, and the List-plus-resource form reuses the resource integer as the text colour.
 */
package com.lanmetra.esv.ui.bible.bookpicker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.lanmetra.esv.R

class GridItemAdapter : ArrayAdapter<String> {

    /**
     * getView needs this set. Only the constructors that take objects set it.
     */
    var mList: Array<String>? = null
    internal var mContext: Context
    /**
     * Applied to every cell. It stays black unless the List constructor sets it or a caller
     * assigns it.
     */
    var textColor: Int = Color.BLACK

    constructor(context: Context, resource: Int) : super(context, resource) {
        mContext = context
    }

    constructor(context: Context, resource: Int, textViewResourceId: Int) : super(
        context,
        resource,
        textViewResourceId
    ) {
        mContext = context
    }

    constructor(
        context: Context,
        resource: Int,
        textViewResourceId: Int,
        objects: List<String>
    ) : super(context, resource, textViewResourceId, objects) {
        mContext = context
        mList = objects.toTypedArray<String>()
    }

    constructor(
        context: Context,
        resource: Int, textViewResourceId: Int,
        objects: Array<String>
    ) : super(
        context, resource, textViewResourceId,
        objects
    ) {
        mContext = context
        mList = objects
    }

    constructor(context: Context, resource: Int, objects: List<String>) : super(
        context,
        resource,
        objects
    ) {
        mContext = context
        mList = objects.toTypedArray<String>()
        // Callers pass the text colour as the resource argument
        this.textColor = resource
    }

    constructor(context: Context, resource: Int, objects: Array<String>) : super(
        context,
        resource, objects
    ) {
        mContext = context
        mList = objects
    }

    /**
     * Reuses convertView when the grid passes one and inflates only otherwise. Text, colour and
     * font are set on every call because a recycled view still carries the previous cell's values.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val layoutInflater = LayoutInflater.from(mContext)
            view = layoutInflater.inflate(R.layout.grid_list_item, parent, false)
        }
        val textView = view!!.findViewById<TextView>(R.id.grid_item_text_view)
        textView.text = mList!![position]
        textView.setTextColor(textColor)
        textView.typeface = ResourcesCompat.getFont(mContext, R.font.gotham_300)
        return view
    }
}
