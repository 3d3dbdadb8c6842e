/*
 * Builds the library home screen: onCreateView inflates the layout, starts two coroutines tied to
 * the view lifecycle, sizes a bottom spacer and asks the nav-graph-scoped view model to load. Each
 * library map that the view model emits is drawn by displayLibrary, which rebuilds one section
 * view per map entry. One-off events from the same view model either show a toast or navigate to
 * the group screen with the item's slug and title. The fragment also re-applies the activity-level
 * slider bar settings whenever it becomes visible again.
 */
package com.lanmetra.esv.ui.library

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.FragmentLibraryHomeBinding
import com.lanmetra.esv.databinding.LibraryListBinding
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryKind
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.SingleActivityViewModel
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.utils.dpToPx
import com.lanmetra.esv.utils.screenHeight
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(Fragment::class)
class LibraryHomeFragment : Hilt_LibraryHomeFragment() {

    /**
     * Backing field for binding; it is set in onCreateView and read through the non-null getter
     * below.
     */
    private var _binding: FragmentLibraryHomeBinding? = null

    @Inject
    lateinit var isLoggedIn: IsLoggedInUseCase

    @Inject
    lateinit var mSettings: Settings

    // Scoped to the library navigation graph
    private val viewModel: LibraryViewModel by hiltNavGraphViewModels(R.id.nav_graph_library)
    /**
     * Shared with the host activity, so slider-bar settings made here change the activity's bar
     * for every screen.
     */
    private val activityViewModel by activityViewModels<SingleActivityViewModel>()

    // This property is only valid after onCreateView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLibraryHomeBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets the binding's expressions on activityViewModel update
        // with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.activityViewModel = this.activityViewModel

        val view = binding.root

        //region Event and Library Collection

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope, so it stops when the view is destroyed;
            // events carry either a message or the LibraryItem to open.
            viewModel.events.collect { event ->
                when (event) {
                    is LibraryEvent.ShowError -> {
                        val errorToast =
                            Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG);
                        errorToast.show()
                    }
                    is LibraryEvent.NavigateToContentScreen -> {
                        // The group screen receives the slug and display name under the keys
                        // "LIBRARY_SLUG" and "TITLE", so the receiving side must read these exact
                        // keys.
                        findNavController().navigate(
                            R.id.action_libraryFragment_to_groupFragment,
                            bundleOf(
                                "LIBRARY_SLUG" to event.libraryItem.slug,
                                "TITLE" to event.libraryItem.name
                            )
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every new map replaces the whole rendered list, because displayLibrary clears the
            // container first.
            viewModel.library.collect { displayLibrary(it) }
        }

        //endregion

        //region Misc UI Stuff

        val frameLayout = binding.bottomBufferView

        // The spacer height is half the screen height minus 96; for a screenHeight of 1920 this
        // gives 864.
        val heightOfEmpty = (screenHeight / 2) - 96

        val param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, heightOfEmpty
        )

        frameLayout.layoutParams = param

        //endregion

        viewModel.loadLibrary()

        return view
    }

    /**
     * Renders each map entry, in iteration order, as its own inflated section with a header, a
     * list and optional cards; the login state is read once per call and decides which cards
     * appear.
     */
    internal fun displayLibrary(library: Map<LibraryKind, List<LibraryItem>>) {
        // runBlocking waits for the suspend use case, so the login state is known before any
        // section is built.
        val isUserLoggedIn = runBlocking { isLoggedIn.invoke() };

        // Clearing first keeps repeated emissions from stacking duplicate sections.
        binding.container.removeAllViews()

        // withIndex pairs each entry with its position so the first and last sections can be
        // recognised.
        val list = library.entries.withIndex()

        list.forEach {
            val section = it.value.value

            val containerBinding = LibraryListBinding.inflate(layoutInflater, binding.container, false)

            //region Section Header Title

            val label = when (it.value.key) {
                // Each known LibraryKind maps to a fixed header; any other kind falls to the else
                // branch and shows "Other".
                LibraryKind.Study -> "Study Bibles"
                LibraryKind.Commentary -> "Commentaries & Sermons"
                LibraryKind.Devotional -> "Devotionals"
                LibraryKind.Language -> "Language"
                else -> "Other"
            }

            containerBinding.headerStudyBible.text = label

            //endregion

            //region Create Account UI

            containerBinding.createAccountButtonText.textSize = 15f
            containerBinding.createAccountButtonText.typeface = Typeface.createFromAsset(requireActivity().assets, "FONT/CONFIRMED/Gotham/Gotham-Light.otf")

            //endregion

            val adapter = LibraryAdapter(
                viewModel
            ) { item -> libraryItemClicked(item) };

            // The adapter shows this section's items, and its click callback sends each tapped
            // item to libraryItemClicked.
            adapter.submitList(section)

            containerBinding.galleryStudy.adapter = adapter;

            // With three sections the indices are 0, 1 and 2, so only index 2 counts as last.
            val isLastIndex = it.index == library.entries.size - 1

            // only show this on the last index of the library list
            // Link to the web reader
            if (isLastIndex && isUserLoggedIn) {
                // Only the last section, and only for logged-in users, gets the web reader card;
                // every other section hides the button holder.
                containerBinding.buttonHolder.visibility = View.VISIBLE

                // Inflated without a parent, so its layout params are set explicitly below.
                val buddingWebReaderLayout = layoutInflater.inflate(R.layout.group_fragment_item_relative_layout, null) as RelativeLayout

                buddingWebReaderLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.telvebex_gold))

                val buddingWebReaderLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

                // Side margins are 25dp and the bottom margin is 41dp, converted to pixels by
                // dpToPx.
                buddingWebReaderLayoutParams.setMargins(25.dpToPx(), 0, 25.dpToPx(), 41.dpToPx())

                buddingWebReaderLayout.layoutParams = buddingWebReaderLayoutParams

                buddingWebReaderLayout.setOnClickListener {
                    // Opens the web reader address in whichever app handles ACTION_VIEW for it.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.publisher.example/web-apps/"))

                    requireContext().startActivity(browserIntent)
                }

                containerBinding.buttonHolder.addView(buddingWebReaderLayout);
            } else {
                containerBinding.buttonHolder.visibility = View.GONE
            }

            // only show it on the first index of the library list when they are not logged in
            // Create Account card
            if (it.index == 0 && !isUserLoggedIn) {
                // Dismissing only hides the card until the next render, since displayLibrary
                // rebuilds it visible for logged-out users; with a single section, index 0 is also
                // the last, so it gets either this card or the web reader card depending on login
                // state.
                containerBinding.createAccountCard.visibility = View.VISIBLE;

                containerBinding.dismissCreateAccountCard.setOnClickListener { _ ->
                    containerBinding.createAccountCard.visibility = View.GONE;
                }

                // Sends the user to the account registration page in a browser.
                containerBinding.createAccountButton.setOnClickListener { _ ->
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://my.publisher.example/account/register/"))

                    requireContext().startActivity(browserIntent)
                }

            } else {
                containerBinding.createAccountCard.visibility = View.GONE
            }

            // The divider separates sections, so the last section has none.
            containerBinding.line.visibility = if (isLastIndex) {
                View.GONE
            }
            else {
                View.VISIBLE
            }

            binding.container.addView(containerBinding.root)
        }
    }

    private fun libraryItemClicked(libraryItem: LibraryItem) {
        // Passes the tapped item to the view model's click handler.
        viewModel.onClickLibraryItem(libraryItem)
    }

    private fun configureSliderBar() {
        // The slider bar belongs to the activity and other screens change it too, so this fragment
        // sets its title and buttons again each time it is shown.
        activityViewModel.setSliderTitle("Library")
        activityViewModel.setCancelButtonVisible(false)
        activityViewModel.setDoneButtonVisible(true)
    }

    override fun onResume() {
        super.onResume()
        configureSliderBar();
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden);
        // A fragment shown again through hide and show does not get onResume, so the bar is also
        // set up here when it becomes visible.
        if (!hidden) {
            configureSliderBar()
        }
    }
}
