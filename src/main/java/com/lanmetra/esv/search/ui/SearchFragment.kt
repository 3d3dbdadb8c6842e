/*
 * Shows the Compose search screen and forwards its events to SearchViewModel. Choosing a hit sends
 * its verse id back under result key "personal" with bundle key "verse_location", then pops back
 * to the previous screen.
 */
package com.lanmetra.esv.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanmetra.esv.ui.theme.TelvebexTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
  /**
   * viewModels() scopes this to the fragment, so results and query survive rotation.
   */
  internal val viewModel by viewModels<SearchViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        TelvebexTheme {
          // Each callback only delegates; closing or choosing a hit both leave by popping the back
          // stack.
          SearchScreen(
            results = viewModel.searchResults,
            query = viewModel.searchHistory,
            loadingState = viewModel.loadingState,
            onClose = { findNavController().popBackStack() },
            onClear = { viewModel.clearSearch() },
            onClick = {
              setFragmentResult("personal", bundleOf("verse_location" to it.verseId))
              findNavController().popBackStack()
            },
            onSearchStringChanged = { viewModel.search(it) },
            onLoadMore = { viewModel.seeMore(it) }
          )
        }

      }
    }
  }
}
