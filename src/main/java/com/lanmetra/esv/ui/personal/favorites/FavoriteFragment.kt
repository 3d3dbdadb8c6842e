/*
 * Shows the user's favorites in a list with a toolbar, four sort buttons and a count line. It can
 * also pass a chosen verse location back to the previous screen. FavoriteListAdapter supplies the
 * list contents, the sorting and the size, and it receives this fragment and the injected
 * DatabaseClient. updateNums rereads the adapter's size so the count can be refreshed after the
 * list changes. Leaving the screen goes through setResultAndFinish.
 */
package com.lanmetra.esv.ui.personal.favorites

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
import com.lanmetra.esv.databinding.FavoriteFragmentBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class FavoriteFragment : Hilt_FavoriteFragment() {
    private lateinit var viewModel: FavoriteViewModel

    private var _binding: FavoriteFragmentBinding? = null

    @Inject
    lateinit var dbClient: DatabaseClient

    /**
     * This accessor is valid only while _binding is set by onCreateView; it throws if _binding is
     * null.
     */
    private val binding get() = _binding!!

    private lateinit var mFavoriteListAdapter: FavoriteListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FavoriteFragmentBinding.inflate(inflater, container, false)

        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.favoriteToolbar.toolbar)

        // The click lambdas read mFavoriteListAdapter only when they run, so registering them
        // before the adapter is assigned below does not touch the uninitialized field.
        setListeners()
        binding.favoriteToolbar.title.text = getString(R.string.Favorites)

        // RecyclerView setup
        binding.list.layoutManager = LinearLayoutManager(requireContext())

        // Adapter setup
        mFavoriteListAdapter = FavoriteListAdapter(requireContext(), this, dbClient)
        binding.list.adapter = mFavoriteListAdapter

        binding.countTextView.text = "You have ${mFavoriteListAdapter.getListSize()} favorites"
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(FavoriteViewModel::class.java)
    }

    private fun setListeners() {
        binding.favoriteToolbar.cancelButton.setOnClickListener { setResultAndFinish() }
        binding.favoriteToolbar.doneButton.setOnClickListener { setResultAndFinish() }
        // The sort codes 0 to 3 go straight to the adapter, which decides what each one means.
        binding.sortOldestTextView.setOnClickListener {mFavoriteListAdapter.sort(0)}
        binding.sortNewestTextView.setOnClickListener {mFavoriteListAdapter.sort(1)}
        binding.sortGenRevTextView.setOnClickListener {mFavoriteListAdapter.sort(2)}
        binding.sortRevGenTextView.setOnClickListener {mFavoriteListAdapter.sort(3)}
    }

    /**
     * With a null location, this only navigates back. With a location, the "favorite" result is
     * set first so it is in place before the back stack pops.
     */
    fun setResultAndFinish(verseLocation: String? = null) {
        if (verseLocation != null) setFragmentResult("favorite", bundleOf("" to verseLocation))
        findNavController().popBackStack()
    }

    /**
     * This repeats the count text from onCreateView, and it needs the view to exist because
     * binding throws otherwise.
     */
    fun updateNums() {
        binding.countTextView.text = "You have ${mFavoriteListAdapter.getListSize()} favorites"
    }
}
