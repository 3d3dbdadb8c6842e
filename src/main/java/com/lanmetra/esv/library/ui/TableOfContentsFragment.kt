/*
 * Shows a library resource's table of contents as a list. The fragment reads a slug from its
 * arguments and loads that resource's contents into the library graph's view model. It then builds
 * an adapter over that view model, which reads the entries on each bind. The activity's slider bar
 * gets its title and buttons on every resume and every visibility change.
 */
package com.lanmetra.esv.library.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.FragmentTableOfContentsBinding
import com.lanmetra.esv.ui.SingleActivityViewModel
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.library.LibraryViewModel
import com.lanmetra.esv.ui.library.library.TableContentsAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(Fragment::class)
class TableOfContentsFragment : Hilt_TableOfContentsFragment() {

    @Inject
    lateinit var uiSettings: UISettings

    // The library graph's view model, which holds the item opened on the library home.
    private val viewModel: LibraryViewModel by hiltNavGraphViewModels(R.id.nav_graph_library)
    private val activityViewModel: SingleActivityViewModel by activityViewModels()
    private var _binding: FragmentTableOfContentsBinding? = null

    // Only valid once onCreateView has run.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTableOfContentsBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = this
        binding.activityViewModel = activityViewModel

        // A missing argument or a null arguments bundle both give an empty slug.
        val slug = arguments?.getString(LibraryViewModel.ARG_LIBRARY_SLUG, "") ?: ""

        // The load runs to completion on this thread before the adapter is built, so the first
        // item count sees the loaded entries.
        runBlocking { viewModel.loadTableOfContents(slug) }

        binding.list.adapter = TableContentsAdapter(viewModel, uiSettings)

        return binding.root
    }

    /**
     * This runs from onHiddenChanged whether hidden is true or false.
     */
    private fun configureSliderBar() {
        activityViewModel.setSliderTitle("Table of Contents")
        activityViewModel.setCancelButtonVisible(true)
        activityViewModel.setDoneButtonVisible(true)
    }

    override fun onResume() {
        super.onResume()
        configureSliderBar()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        configureSliderBar()
    }
}
