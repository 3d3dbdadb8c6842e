/*
 * Shows the locally recorded verse locations in a list where the user can reorder them or pick
 * one. The view binding is created in onCreateView and kept until the view is gone. The list
 * adapter reads history from the injected database client and calls back into this fragment to
 * return a picked location or refresh the count. A picked location is posted as a fragment result
 * under the "history" key, and then the fragment pops itself off the navigation back stack.
 */
package com.lanmetra.esv.ui.personal.history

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
import com.lanmetra.esv.databinding.HistoryFragmentBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class HistoryFragment : Hilt_HistoryFragment() {

    private lateinit var viewModel: HistoryViewModel

    private var _binding: HistoryFragmentBinding? = null

    /**
     * Non-null accessor over _binding; it throws if used before onCreateView assigns it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dbClient: DatabaseClient

    private lateinit var mView: View
    private lateinit var mHistoryListAdapter: HistoryListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = HistoryFragmentBinding.inflate(inflater, container, false)
        mView = binding.root
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.historyToolbar.toolbar)

        // This call needs the binding to exist already. The sort lambdas read mHistoryListAdapter
        // only when clicked, so the adapter can be assigned further down.
        setListeners()

        binding.historyToolbar.title.text = getString(R.string.History)

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        mHistoryListAdapter = HistoryListAdapter(requireContext(), this, dbClient)
        binding.list.adapter = mHistoryListAdapter
        // The count is set once here; updateNums refreshes it after the adapter deletes a row.
        binding.countTextView.text = "You have ${mHistoryListAdapter.listSize} recorded locations"

        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    private fun setListeners() {
        binding.historyToolbar.cancelButton.setOnClickListener { setResultAndFinish() }
        binding.historyToolbar.doneButton.setOnClickListener { setResultAndFinish() }

        binding.sortOldestTextView.setOnClickListener { mHistoryListAdapter.sort(0) }
        binding.sortNewestTextView.setOnClickListener { mHistoryListAdapter.sort(1) }
        binding.sortGenRevTextView.setOnClickListener { mHistoryListAdapter.sort(2) }
        binding.sortRevGenTextView.setOnClickListener { mHistoryListAdapter.sort(3) }
    }

    /**
     * The toolbar buttons call this with no location, so they only pop back. A row tap passes its
     * location, which is posted as a result before popping.
     */
    fun setResultAndFinish(verseLocation: String? = null) {
        if (verseLocation != null) {
            setFragmentResult("history", bundleOf("" to verseLocation))
        }
        findNavController().popBackStack()
    }

    fun updateNums() {
        binding.countTextView.text = "You have ${mHistoryListAdapter.listSize} recorded locations"
    }
}
