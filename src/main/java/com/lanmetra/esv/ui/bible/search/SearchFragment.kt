/*
 * Shows the user's past searches, runs Bible searches and presents their verse results, then hands
 * a chosen verse back to the previous screen. A query arrives either from the search box or from a
 * tapped history row; both go through searchInput, which hides the history list and passes the
 * text to ApiManager with this fragment as the SearchResultsReceiver. The receiver callbacks set
 * mIsSearching, store the verse id list in mHits and add a child SearchResultsFragment. A later
 * per-book search splices extra ids into mHits at a position. setResult publishes the picked id
 * and pops back.
 */
package com.lanmetra.esv.ui.bible.search

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmetra.esv.R
import com.lanmetra.esv.asynctasks.SearchResultsReceiver
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.dbclient.models.search.SearchHistory
import com.lanmetra.esv.databinding.FragmentSearchBinding
import com.lanmetra.esv.utils.ApiManager
import com.lanmetra.esv.utils.UIUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SearchFragment : Hilt_SearchFragment(), SearchResultsFragment.OnFragmentInteractionListener,
    SearchListAdapter.OnSearchHistoryClickListener, SearchResultsReceiver {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var mSettings: Settings

    @Inject
    lateinit var _userInstance: DatabaseClient

    lateinit var mContext: Context
    lateinit var mView: View

    private var mSearchResultsFrag: SearchResultsFragment? = null
    private var mAdapter: SearchListAdapter? = null
    private var mIsSearching: Boolean = false

    private var mHits = ArrayList<String>()
    private var mInput: String = ""

    val hits: ArrayList<String> get() = mHits

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        // The host activity is used as the context for the list, the API calls and toasts;
        // activity!! throws if the fragment is not attached.
        mContext = activity!!

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.searchToolbar)
        setListeners()

        binding.mainListView.layoutManager = LinearLayoutManager(mContext)
        // The history is read once here and the adapter keeps this list.
        val searchHistorys: List<SearchHistory> = _userInstance.getSearchHistorys(null)
        mAdapter = SearchListAdapter(searchHistorys, mSettings.getTextColor(), this)
        binding.mainListView.adapter = mAdapter

        setSettings()

        // Expands and focuses the search field so the user can type at once.
        binding.searchView.isFocusable = true
        binding.searchView.isIconified = false
        binding.searchView.requestFocusFromTouch()

        return binding.root
    }

    private fun setListeners() {
        binding.doneButton.setOnClickListener { _ ->
            UIUtils.closeKeyBoard(requireActivity())
            findNavController().popBackStack()
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The receiver flips mIsSearching through setIsSearching, so a submit while a
                // search runs is ignored; true is still returned so the SearchView treats the
                // event as handled.
                if (!mIsSearching) {
                    showProgressBar(true)
                    mInput = query
                    searchInput()
                    UIUtils.closeKeyBoard(requireActivity())
                }

                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Returning false leaves typing to the SearchView's default handling; nothing
                // searches until submit.
                return false
            }
        })
    }

    private fun newSearchResultsFragmentInstance() {
        // Results arrive by callback, possibly after detach, when childFragmentManager would
        // throw; commitAllowingStateLoss avoids the exception if state was already saved.
        if (isAdded) {
            mSearchResultsFrag = SearchResultsFragment.newInstance(mHits)

            mSearchResultsFrag?.let {
                val transaction = childFragmentManager.beginTransaction()
                // Each call adds a new instance to frame_bottom and does not remove one added
                // earlier.
                transaction.add(R.id.frame_bottom, it, "Frame Bottom")
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Called to search the bible for the users input query.
     */
    private fun searchInput(input : String = mInput, fromHistory: Boolean = false) {

        // For a history tap, the term becomes mInput for later book searches and is shown in the
        // box; submit=false keeps onQueryTextSubmit from firing again.
        if (fromHistory) {
            mInput = input
            binding.searchView.setQuery(input, false)
        }

        // Hiding the history list makes room for the results frame.
        binding.mainListView.visibility = View.GONE
        UIUtils.closeKeyBoard(requireActivity())

        ApiManager.searchBible(input, mContext, this)
    }

    fun searchInputForBook(tag: String, position : Int) {
        // Searches the last submitted query inside the book given by tag; position comes back in
        // setSearchBookResults to say where to insert.
        ApiManager.searchBibleBook(mInput, tag, position, 2,  mContext, this)
    }

    /**
     * Called to set the results from the search input query.
     *
     * @param hits is the array of scripture verse location id's.
     */
    override fun setSearchResults(hits: ArrayList<String>) {
        showProgressBar(false)
        // Replaces the previous hit list entirely, so earlier book expansions are dropped.
        mHits = hits

        if (!mHits.isEmpty()) {
            newSearchResultsFragmentInstance()
        } else
            Toast.makeText(mContext, "No Results", Toast.LENGTH_SHORT).show()
    }

    override fun setSearchBookResults(hits: ArrayList<String>, position : Int) {
        showProgressBar(false)

        if (!mHits.isEmpty()) {
            expandList(hits, position)
        } else
            Toast.makeText(mContext, "No Results", Toast.LENGTH_SHORT).show()
    }

    fun showProgressBar(shouldShow: Boolean) {
        binding.progressBar.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Builds a new list of the hits up to and including position, then scriptures, then the
     * remaining hits. Example: mHits [a,b,c,d], position 1, scriptures [x,y] gives [a,b,x,y,c,d];
     * position -1 puts scriptures before all of mHits.
     */
    private fun expandList(scriptures: ArrayList<String>, position : Int) {
        val tempHits = ArrayList<String>()

        if (position >= 0){
            for (i in 0..position) {
                tempHits.add(mHits[i])
            }
        }

        for (s in scriptures) {
            tempHits.add(s)
        }

        if (mHits.size > (position + 1)) {
            val size = mHits.size
            for (i in (position + 1) until size) {
                tempHits.add(mHits[i])
            }
        }

        mHits = tempHits
        // Requires that setSearchResults already created the results fragment, otherwise !!
        // throws.
        mSearchResultsFrag!!.notifyDataSetChanged(mHits, false, position)
    }

    fun setResult(verse_location_id: String) {
        UIUtils.closeKeyBoard(requireActivity())
        // Any listener registered under the "personal" request key receives the id under
        // "verse_location" once this screen is popped.
        setFragmentResult("personal",bundleOf("verse_location" to verse_location_id))
        findNavController().popBackStack()
    }

    override fun setIsSearching(mIsSearching: Boolean) {
        this.mIsSearching = mIsSearching
    }

    private fun setSettings() {
        binding.searchToolbar.setBackgroundColor(mSettings.getToolbarColor())
        binding.searchToolbarLayout.setBackgroundColor(mSettings.getToolbarColor())
        binding.searchBackground.setBackgroundColor(mSettings.getBackgroundColor())

        // Looks up the SearchView's inner text field to recolour it; the nullable cast leaves the
        // colour unchanged if it is not found.
        val searchPlate = binding.searchView.findViewById(R.id.search_src_text) as EditText?

        if (searchPlate != null)
            searchPlate.setTextColor(mSettings.getTextColor())
    }

    override fun onFragmentInteraction(uri: Uri?) {
        TODO("Not yet implemented")
    }

    override fun onSearchHistoryClick(searchTerm: String?) {
        if (searchTerm != null){
            searchInput(searchTerm, true)
        }
    }
}
