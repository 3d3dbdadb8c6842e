/*
 * Shows a footnote's text in a popup layout and closes the popup when its background is tapped.
 * newInstance packs the text, the tap coordinates and the footnote character into arguments, and
 * onCreate reads them back. onCreateView inflates the popup, binds its views through setViews,
 * then sets the text. A tap on the background asks the activity's foreground fragment, cast to
 * BibleFragment, to remove the popup.
 */
package com.lanmetra.esv.ui.bible.popups.footnote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanmetra.esv.R
import com.lanmetra.esv.ui.SingleActivity
import com.lanmetra.esv.ui.bible.BibleFragment

class FootnoteFragment : Fragment() {

    /**
     * Footnote text to display. newInstance stores its url parameter under ARG_URL_STRING, and it
     * is read back here.
     */
    private var mText: String? = null
    private var mFootnotePopupBackground: RelativeLayout? = null
    private var mCrossRefPopupLayout: RelativeLayout? = null
    private var mCrossRefLocationText: TextView? = null
    private var mHolderLayout: LinearLayout? = null
    private var mScrollView: ScrollView? = null
    private var mTransitionsContainer: ViewGroup? = null
    private var mLeftLayout: LinearLayout? = null
    private var mRightLayout: LinearLayout? = null
    private var mExpandButton: ImageView? = null
    private var mRightTitle: TextView? = null
    private var mArrow: ImageView? = null
    private var mFootnoteTextContent: TextView? = null

    /**
     * Tap coordinates from the arguments. They stay 0f if no arguments were set.
     */
    private var mFootnoteY = 0f
    private var mFootnoteX = 0f
    private var mFootnoteNumber: Char? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, and mText stays null, so the TextView
        // shows empty text.
        if (arguments != null) {
            mText = requireArguments().getString(ARG_URL_STRING)
            mFootnoteX = requireArguments().getFloat(ARG_FOOTNOTE_X)
            mFootnoteY = requireArguments().getFloat(ARG_FOOTNOTE_Y)
            // Bundle.getChar returns the zero char when the key is absent.
            mFootnoteNumber = requireArguments().getChar(ARG_FOOTNOTE_NUMBER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_footnote_popup, container, false)

        // Set the views
        setViews(view)

        mFootnoteTextContent!!.text = mText

        // Handle removing the popup when we touch the background
        mFootnotePopupBackground!!.setOnClickListener {
            ((context as SingleActivity).getForegroundFragment() as BibleFragment).removeFootnotePopup()
        }

        return view
    }

    /**
     * Each findViewById leaves its field null if the id is missing from fragment_footnote_popup.
     */
    private fun setViews(view: View) {
        mFootnotePopupBackground = view.findViewById(R.id.crossref_popup_background)
        mCrossRefPopupLayout = view.findViewById(R.id.crossref_popup_layout)
        mCrossRefLocationText = view.findViewById(R.id.left_location_text)
        mHolderLayout = view.findViewById(R.id.holder_layout)
        mScrollView = view.findViewById(R.id.scroll_view)
        mTransitionsContainer = view.findViewById(R.id.transitions_container)
        mLeftLayout = view.findViewById(R.id.left_layout)
        mRightLayout = view.findViewById(R.id.right_layout)
        mExpandButton = view.findViewById(R.id.expand_button)
        mRightTitle = view.findViewById(R.id.right_location_text)
        mArrow = view.findViewById(R.id.popup_arrow)
        mFootnoteTextContent = view.findViewById(R.id.text_content)
    }

    companion object {

        private const val ARG_URL_STRING = "verse_string"
        private const val ARG_FOOTNOTE_X = "click_x"
        private const val ARG_FOOTNOTE_Y = "click_y"
        private const val ARG_FOOTNOTE_NUMBER = "number"

        /**
         * Builds the fragment with its arguments bundle, so the values survive fragment
         * re-creation and are read in onCreate.
         */
        fun newInstance(url: String, x: Float, y: Float, number: Char): FootnoteFragment {
            val fragment = FootnoteFragment()
            val args = Bundle()
            args.putString(ARG_URL_STRING, url)
            args.putFloat(ARG_FOOTNOTE_X, x)
            args.putFloat(ARG_FOOTNOTE_Y, y)
            args.putChar(ARG_FOOTNOTE_NUMBER, number)
            fragment.arguments = args
            return fragment
        }
    }
}
