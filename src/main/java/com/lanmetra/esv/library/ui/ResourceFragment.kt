package com.lanmetra.esv.library.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.model.LibraryItemResourceInfo
import com.lanmetra.esv.library.ui.databinding.FragmentResourceBinding
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.activity.BottomSheetVisibilityState
import com.lanmetra.esv.ui.activity.SingleActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class ResourceFragment : Hilt_ResourceFragment() {

    @Inject
    lateinit var libraryRepo: LibraryRepository

    @Inject
    lateinit var uiSettings: UISettings

    /**
     * Valid only between onCreateView and the view's teardown; reading it while _binding is null
     * throws.
     */
    private val binding: FragmentResourceBinding get() = checkNotNull(_binding)
    private var _binding: FragmentResourceBinding? = null

    private val activityViewModel: SingleActivityViewModel by activityViewModels()
    private val viewModel: LibraryViewModel by activityViewModels()

    private var libraryResources: List<LibraryItemResourceInfo> = listOf()
    private lateinit var libraryItemSlug: String
    private var group: String = ""

    // region lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // An empty table of contents is reloaded before anything else, blocking the main thread
        // until it finishes, so the view model is populated by the time this fragment builds its
        // view.
        if (viewModel.tableOfContents.isEmpty()) {
            runBlocking {
                viewModel.reloadTableOfContents()
            }
        }

        arguments?.let { args ->
            libraryItemSlug = checkNotNull(args.getString("itemSlug"))
            group = checkNotNull(args.getString("group"))

            // onCreateView reads libraryItemSlug and libraryResources, so both must be set here;
            // without "itemSlug" or "group" in the arguments, checkNotNull throws, and with no
            // arguments at all the lateinit slug is unset and onCreateView fails.
            libraryResources = runBlocking { // blocks until the group's resources are loaded
                libraryRepo.getResourcesInfoForGroup(libraryItemSlug, group)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentResourceBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        binding.list.adapter = ResourceListAdapter(
            libraryItemSlug = libraryItemSlug,
            libraryResources = libraryResources,
            uiSettings = uiSettings
        )

        // Each emission toggles extra list padding, added only while the bottom sheet is Anchored.
        lifecycleScope.launch {
            activityViewModel.bottomSheetState.collect {
                binding.list.padForAnchoredState(it.visibilityState == BottomSheetVisibilityState.Anchored)
            }
        }

        return binding.root
    }

    // endregion

    // region methods

    private fun configureSliderBar() {
        activityViewModel.updateBottomSheet(
            title = group,
            showPlayerButton = true,
            showTooltip = true
        )
    }

    // endregion

    // region lifecycle

    override fun onResume() {
        super.onResume()
        // Called on resume and on every hidden change, so the bottom sheet shows this group's
        // title again whenever the fragment comes back into view.
        configureSliderBar()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        configureSliderBar()
    }

    // endregion

}
