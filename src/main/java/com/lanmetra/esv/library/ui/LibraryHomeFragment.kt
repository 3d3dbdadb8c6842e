/*
 * Hosts the library home screen as Compose content and reacts to two streams from view models
 * shared with the activity. View-model events (errors, open an item, open a locked item) are
 * collected only while the view is started, and each becomes a toast or a navigation call. Pending
 * app links arrive through the shared bottom-sheet state. They are resolved by slug into items or
 * resources, then either navigated to directly or handed to the view model's item-click handling.
 * The bottom sheet is set back to the "Library" header whenever the fragment resumes or is shown
 * again.
 */
package com.lanmetra.esv.library.ui

import android.view.ViewGroup
import com.lanmetra.esv.ui.utils.screenHeight
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.routing.deeplinks.AppLinkDestination
import com.lanmetra.esv.routing.deeplinks.navigateToLibraryItem
import com.lanmetra.esv.routing.deeplinks.navigateToLibraryItemResource
import com.lanmetra.esv.routing.deeplinks.navigateToLibraryItemTableOfContents
import com.lanmetra.esv.routing.deeplinks.navigateToLockedLibraryItem
import com.lanmetra.esv.ui.activity.SingleActivityViewModel
import com.lanmetra.esv.ui.theme.TelvebexTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps the left, top and right padding and sets the bottom padding to half the screen height
 * while anchored, or to zero otherwise. For example, with a screen height of 2000 the bottom
 * padding becomes 1000.
 */
fun ViewGroup.padForAnchoredState(anchored: Boolean) {
    val bottomPadding = if (anchored) screenHeight / 2 else 0
    setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
}

@AndroidEntryPoint
class LibraryHomeFragment : Hilt_LibraryHomeFragment() {

    /**
     * Both view models are scoped to the activity, so they outlive this fragment's views and are
     * shared with the activity's other fragments.
     */
    private val viewModel: LibraryViewModel by activityViewModels()
    private val activityViewModel: SingleActivityViewModel by activityViewModels()
    /**
     * Holds the single app-link collector so that recreating the view does not start a second one.
     */
    private var appLinkCollector: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on the next start, so requireContext and navigation run only on a live view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is LibraryEvent.ShowError -> {
                            Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
                        }
                        is LibraryEvent.NavigateToContentScreen -> {
                            navigateToLibraryItem(
                                this@LibraryHomeFragment,
                                event.libraryItem,
                            )
                        }
                        is LibraryEvent.NavigateToLockedScreen -> {
                            // Before opening the locked screen, the bottom sheet gets the item's
                            // name as header and a back button, with show set to false;
                            // configureSliderBar sets these back when this fragment resumes or is
                            // shown.
                            activityViewModel.updateBottomSheet(
                                header = event.libraryItem.name,
                                showBackButton = true,
                                show = false,
                            )
                            navigateToLockedLibraryItem(
                                this@LibraryHomeFragment,
                                event.libraryItem,
                            )
                        }
                    }
                }
            }
        }

        // Scoped to the fragment's lifecycle rather than the view's and not gated on STARTED, so
        // app links keep being handled while the view is stopped or recreated; it is started with
        // the first view only and lives until the fragment is destroyed.
        if (appLinkCollector == null) appLinkCollector = lifecycleScope.launch {
            // Every emission of the bottom-sheet state is checked, but only a Some result from
            // consumeRequest is acted on; any other result is ignored.
            activityViewModel.bottomSheetState
                .collect { bottomSheetState ->
                    // Handle a pending app link, if any, once it is consumed
                    (bottomSheetState.appLinkRequest?.consumeRequest() as? Some)?.value?.let { destination ->
                        when (destination) {
                            is AppLinkDestination.Library.Home -> {}
                            is AppLinkDestination.Library.Item -> {
                                // An unknown slug yields null and the link is dropped; a known
                                // item goes through the same onClickLibraryItem path as a tap in
                                // the list.
                                viewModel.getLibraryItem(destination.slug)?.let { item ->
                                    viewModel.onClickLibraryItem(item)
                                }
                            }
                            is AppLinkDestination.Library.TableOfContents -> {
                                // When the repository already has content for the item, the table
                                // of contents opens directly; otherwise the item is handed to
                                // onClickLibraryItem instead.
                                viewModel.getLibraryItem(destination.slug)?.let { item ->
                                    if(viewModel.libraryRepo.hasContentForItem(item)) {
                                        navigateToLibraryItemTableOfContents(
                                            this@LibraryHomeFragment,
                                            item,
                                        )
                                    } else {
                                        viewModel.onClickLibraryItem(item)
                                    }
                                }
                            }
                            is AppLinkDestination.Library.Reference -> {
                                // Follows the same content check as the table-of-contents case,
                                // but opens the item screen itself when content exists.
                                viewModel.getLibraryItem(destination.slug)?.let { item ->
                                    if(viewModel.libraryRepo.hasContentForItem(item)) {
                                        navigateToLibraryItem(
                                            this@LibraryHomeFragment,
                                            item,
                                        )
                                    } else {
                                        viewModel.onClickLibraryItem(item)
                                    }
                                }
                            }
                            is AppLinkDestination.Library.Resource -> {
                                // Both the item and the resource must resolve; if either lookup
                                // returns null, nothing happens and there is no fallback.
                                viewModel.getLibraryItem(destination.libraryItemSlug)?.let { item ->
                                    viewModel.getLibraryItemResource(destination.libraryItemSlug, destination.resourceSlug)?.let { resource ->
                                        navigateToLibraryItemResource(
                                            this@LibraryHomeFragment,
                                            item,
                                            resource,
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                TelvebexTheme {
                    LibraryHomeScreen(viewModel)
                }
            }
        }
    }

    /**
     * The bottom sheet is reconfigured on every resume so it shows the library header after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        configureSliderBar()
    }

    /**
     * onResume does not run again when a fragment is only hidden and shown again, so showing the
     * fragment reconfigures the bottom sheet here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) configureSliderBar()
    }

    /**
     * Sets the "Library" header with no back button and the sheet shown, which undoes the back
     * button and hidden state set for a locked item.
     */
    private fun configureSliderBar() {
        activityViewModel.updateBottomSheet(
            header = "Library",
            showBackButton = false,
            show = true,
        )
    }
}
