/*
 * Shows the list of resources in one group of a library item and sets the activity's slider bar
 * for that group. onAttach reads the slug and group from the arguments and loads the group's
 * resources before any view exists. onCreateView passes them to a ResourceListAdapter, so the list
 * is fixed for this view's lifetime. onResume and onHiddenChanged both call configureSliderBar, so
 * the title and buttons are set again each time the fragment is shown.
 */
package com.lanmetra.esv.library.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.FragmentResourceBinding
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.model.LibraryItemResourceInfo
import com.lanmetra.esv.ui.SingleActivityViewModel
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.library.LibraryViewModel
import com.lanmetra.esv.ui.library.ResourceListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(Fragment::class)
class ResourceFragment : Hilt_ResourceFragment() {

    @Inject
    lateinit var libraryRepo: LibraryRepository

    @Inject
    lateinit var uiSettings: UISettings

    /**
     * Throws IllegalStateException if read before onCreateView assigns _binding.
     */
    private val binding: FragmentResourceBinding get() = checkNotNull(_binding)
    private var _binding: FragmentResourceBinding? = null

    private val activityViewModel: SingleActivityViewModel by activityViewModels()
    private val viewModel: LibraryViewModel by hiltNavGraphViewModels(R.id.nav_graph_library)

    private var libraryResources: List<LibraryItemResourceInfo> = listOf()
    private lateinit var libraryItemSlug: String
    /**
     * Stays empty until onAttach reads "GROUP", and is used as the slider title.
     */
    private var group: String = ""

    // region lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Reloads only when the shared view model has no table of contents, which avoids a reload
        // on each attach. runBlocking holds the calling thread until the reload finishes.
        if (viewModel.tableOfContents.isEmpty()) {
            runBlocking {
                viewModel.reloadTableOfContents()
            }
        }

        arguments?.let { args ->
            libraryItemSlug = checkNotNull(args.getString("LIBRARY_ITEM_SLUG"))
            group = checkNotNull(args.getString("GROUP"))

            // onCreateView reads libraryItemSlug and libraryResources, so both must be set here;
            // without "LIBRARY_ITEM_SLUG" or "GROUP" in the arguments, checkNotNull throws, and with no
            // arguments at all the lateinit slug is unset and onCreateView fails.
            libraryResources = runBlocking { // blocks until the group's resources are loaded
                libraryRepo.getResourcesInfoForGroup(libraryItemSlug, group)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentResourceBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.activityViewModel = activityViewModel

        binding.list.adapter = ResourceListAdapter(
            libraryItemSlug = libraryItemSlug,
            libraryResources = libraryResources,
            uiSettings = uiSettings
        )

        return binding.root
    }

    // endregion

    // region methods

    private fun configureSliderBar() {
        // The title is the group name from the arguments, so it is empty if no arguments were
        // given.
        activityViewModel.setSliderTitle(group)
        activityViewModel.setCancelButtonVisible(true)
        activityViewModel.setDoneButtonVisible(true)
    }

    // endregion

    // region lifecycle

    override fun onResume() {
        super.onResume()
        configureSliderBar()
    }

    /**
     * Calls configureSliderBar whether the fragment is being hidden or shown, because hidden is
     * not checked.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        configureSliderBar()
    }

    // endregion

}
