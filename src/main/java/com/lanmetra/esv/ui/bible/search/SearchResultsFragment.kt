/*
 * Shows a list of search hit strings in a sticky-header list, with a background that follows the
 * colour setting. newInstance stores the hits in the argument bundle, onCreateView reads them back
 * and hands them to SearchResultsListAdapter, and notifyDataSetChanged passes later lists to that
 * same adapter. Verse taps and "more results" taps come back from the adapter to this fragment,
 * which forwards them to the parent SearchFragment. onAttach only accepts a parent fragment that
 * implements OnFragmentInteractionListener.
 */
package com.lanmetra.esv.ui.bible.search

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lanmetra.esv.R
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.bible.search.SearchResultsListAdapter.OnMoreResultsClickListener
import com.lanmetra.esv.ui.bible.search.SearchResultsListAdapter.OnVerseClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import se.emilsjolander.stickylistheaders.StickyListHeadersListView
import se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnHeaderClickListener
import se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnStickyHeaderChangedListener
import se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnStickyHeaderOffsetChangedListener

@AndroidEntryPoint(Fragment::class)
class SearchResultsFragment : Hilt_SearchResultsFragment(), OnItemClickListener, OnHeaderClickListener, OnStickyHeaderOffsetChangedListener,
        OnStickyHeaderChangedListener, OnVerseClickListener, OnMoreResultsClickListener {

    private var mLayout: View? = null

    @Inject lateinit var mSettings: Settings

    private var mAdapter: SearchResultsListAdapter? = null

    private var stickyList: StickyListHeadersListView? = null
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mFragLayout: FrameLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the hits argument is missing or is not an ArrayList, getSerializable yields something
        // that fails the check, and an empty list is used. requireArguments still throws if the
        // fragment has no argument bundle at all.
        val hits: ArrayList<String>? = if (requireArguments().getSerializable(HITS) is ArrayList<*>)
            requireArguments().getSerializable(HITS) as ArrayList<String>?
        else
            ArrayList()

        // Inflate the layout for this fragment
        mLayout = inflater.inflate(R.layout.fragment_results_list_sticky, container, false)

        val context = context
        val theme: String = mSettings.color
        // The fragment is passed twice, once as the verse-click listener and once as the
        // more-results listener.
        mAdapter = SearchResultsListAdapter(context, hits!!, theme, this, this)

        stickyList = mLayout!!.findViewById(R.id.list)
        stickyList!!.setOnItemClickListener(this)
        stickyList!!.setAdapter(mAdapter)
        mFragLayout = mLayout!!.findViewById(R.id.frag_layout)
        // setSettings writes to mFragLayout, so it has to run after mFragLayout is assigned just
        // above.
        if (context != null) {
            setSettings(requireContext())
        }
        return mLayout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener must be the parent fragment, not the activity. Any other parent makes
        // attachment fail with an exception.
        if (parentFragment is OnFragmentInteractionListener) {
            mListener = parentFragment as OnFragmentInteractionListener?
        } else {
            throw RuntimeException(requireContext().toString()
                    + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference means no callbacks reach a parent this fragment is no longer
        // attached to.
        mListener = null
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {

    }

    override fun onHeaderClick(l: StickyListHeadersListView, header: View, itemPosition: Int,
                               headerId: Long, currentlySticky: Boolean) {
    }

    override fun onStickyHeaderOffsetChanged(l: StickyListHeadersListView, header: View,
                                             offset: Int) {
        // Fades the header in proportion to how far it is offset. For example, an offset of 30
        // with a measured height of 60 gives an alpha of 1 - 0.5 = 0.5, and an offset of 0 leaves
        // it fully opaque.
        header.alpha = 1 - offset.toFloat() / header.measuredHeight
    }

    override fun onStickyHeaderChanged(l: StickyListHeadersListView, header: View,
                                       itemPosition: Int, headerId: Long) {
        // Restores full opacity whenever a different header becomes sticky, so fading from the
        // previous one does not carry over.
        header.alpha = 1f
    }

    /**
     * mAdapter is only created in onCreateView, so this must not be called before the view exists.
     */
    fun notifyDataSetChanged(hits: ArrayList<String>, wasNotExpanded: Boolean, clickedPosition: Int) {
        mAdapter!!.updateData(hits, wasNotExpanded, clickedPosition)
    }

    private fun setSettings(context: Context) {
        val theme: String = mSettings.color
        val color: Int
        // Only "sepia" and "night" get their own colours. Every other value, including an unknown
        // one, falls back to the white background.
        color = when (theme) {
            "sepia" -> {
                ContextCompat.getColor(context, R.color.setting_sepia_background)
            }
            "night" -> {
                ContextCompat.getColor(context, R.color.setting_night_background)
            }
            else -> {
                ContextCompat.getColor(context, R.color.setting_white_background)
            }
        }
        mFragLayout.setBackgroundColor(color)
    }

    /**
     * The tag is passed on unchanged. If the parent is not a SearchFragment, the tap is ignored.
     */
    override fun onVerseClick(tag: String) {
        val parentFrag = parentFragment as? SearchFragment
        parentFrag?.setResult(tag)
    }

    override fun onMoreResultsClick(tag: String, pos: Int) {
        val parentFrag = parentFragment as? SearchFragment
        // The progress bar is shown before the book search starts, so it is visible while that
        // search runs.
        parentFrag?.showProgressBar(true)
        parentFrag?.searchInputForBook(tag, pos)
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
    }

    companion object {
        /**
         * The same key is used to write the bundle in newInstance and to read it in onCreateView.
         */
        private const val HITS = "hits"

        /**
         * The list is stored as a Serializable so that it can live in the fragment's argument
         * bundle.
         */
        fun newInstance(hits: ArrayList<String>): SearchResultsFragment {
            val args = Bundle()
            args.putSerializable(HITS, hits)
            val fragment = SearchResultsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
