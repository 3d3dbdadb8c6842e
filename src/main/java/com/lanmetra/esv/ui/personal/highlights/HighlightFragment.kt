/*
 * Shows the user's highlights with a count and four sort choices. It builds a HighlightListAdapter
 * over the injected DatabaseClient and wires the toolbar and sort clicks to it. The adapter calls
 * updateNums after a delete and setResultAndFinish when a row is tapped.
 */
package com.lanmetra.esv.ui.personal.highlights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.HighlightFragmentBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class HighlightFragment : Hilt_HighlightFragment() {
    private var _binding: HighlightFragmentBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: HighlightViewModel
    private lateinit var mHighlightListAdapter: HighlightListAdapter
    private lateinit var mView: View
    @Inject lateinit var dbClient: DatabaseClient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HighlightFragmentBinding.inflate(inflater, container, false)
        mView = binding.root

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.highlightToolbar.toolbar)
        // The lambdas read mHighlightListAdapter only when clicked, so they can be attached before
        // it is assigned below.
        setListeners()
        binding.highlightToolbar.title.text = getString(R.string.Highlights)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        mHighlightListAdapter = HighlightListAdapter(requireContext(), this, dbClient)
        binding.list.adapter = mHighlightListAdapter
        // Counts the list the adapter loaded when it was built; updateNums redoes this after
        // deletes.
        binding.countTextView.text = "You have ${mHighlightListAdapter.getListSize()} highlights"

        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment.
        viewModel = ViewModelProvider(this).get(HighlightViewModel::class.java)
    }


    /**
     * Cancel and done both close without a result. The sort labels pass codes 0 to 3 to the
     * adapter, for oldest, newest, location order and reversed location order.
     */
    private fun setListeners() {
        binding.highlightToolbar.cancelButton.setOnClickListener {
            setResultAndFinish()
        }
        binding.highlightToolbar.doneButton.setOnClickListener {
            setResultAndFinish()
        }
        binding.sortOldestTextView.setOnClickListener {
            mHighlightListAdapter.sort(0)
        }
        binding.sortNewestTextView.setOnClickListener {
            mHighlightListAdapter.sort(1)
        }
        binding.sortGenRevTextView.setOnClickListener {
            mHighlightListAdapter.sort(2)
        }
        binding.sortRevGenTextView.setOnClickListener {
            mHighlightListAdapter.sort(3)
        }
    }

    /**
     * With a location, posts it as the "highlight" fragment result before popping, so the previous
     * destination can read it; with null it only pops.
     */
    fun setResultAndFinish(verseLocation: String? = null) {
        if (verseLocation != null) {
            setFragmentResult("highlight", bundleOf("" to verseLocation))
        }
        findNavController().popBackStack()
    }

    fun updateNums() {
        binding.countTextView.text = "You have ${mHighlightListAdapter.getListSize()} highlights"
    }

}
