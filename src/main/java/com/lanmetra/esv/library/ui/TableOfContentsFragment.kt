package com.lanmetra.esv.library.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.lanmetra.esv.bible.screen.fragment.BibleViewModel
import com.lanmetra.esv.library.ui.databinding.FragmentTableOfContentsBinding
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.activity.BottomSheetVisibilityState
import com.lanmetra.esv.ui.activity.SingleActivityViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class TableOfContentsFragment : Fragment() {

    @Inject
    lateinit var uiSettings: UISettings

    private val viewModel: LibraryViewModel by activityViewModels()
    private val bibleViewModel: BibleViewModel by activityViewModels()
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

        // Lets binding expressions in the layout observe LiveData through this fragment.
        binding.lifecycleOwner = this

        // With no argument the slug is an empty string, never null.
        val slug = arguments?.getString("itemSlug", "") ?: ""

        // Blocks the main thread until the contents are loaded, so the adapter built next sees the
        // full list and needs no change notification.
        runBlocking { viewModel.loadTableOfContents(slug) }

        binding.list.adapter = TableContentsAdapter(viewModel, uiSettings)

        // Watch for bottom sheet state changes to adjust padding
        lifecycleScope.launch {
            // Collects on the fragment's lifecycle but touches binding, which only holds while the
            // view exists.
            activityViewModel.bottomSheetState
                .collect { state ->
                    binding.list.padForAnchoredState(state.visibilityState == BottomSheetVisibilityState.Anchored)
                }
        }

        return binding.root
    }

    private fun configureSliderBar() {
        activityViewModel.updateBottomSheet(title = "Table of Contents", showBackButton = true, isDraggable = true)
    }

    override fun onResume() {
        super.onResume()
        configureSliderBar()
    }

    /**
     * Shown and hidden fragments skip onResume, so the bottom sheet is set here too when this one
     * becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        configureSliderBar()
    }
}
