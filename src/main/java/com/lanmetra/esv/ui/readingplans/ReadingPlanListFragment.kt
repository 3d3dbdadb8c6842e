/*
 * Builds the reading plans home screen: a column of plan cards and a popular-topics block, filled
 * by injected use cases and wired to navigation. onCreateView inflates the binding and starts
 * setViewFromAsync. That coroutine awaits each use case in turn and appends views to one wrapper,
 * so the screen order is started plan, featured plan, topics, new plans, popular plans.
 * getContainerItemView builds every card and picks its section header from a state code. Card and
 * topic clicks navigate with SLUG or TYPE arguments, and the shared activity view model's slider
 * bar is set again whenever the fragment resumes or is shown.
 */
package com.lanmetra.esv.ui.readingplans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.FragmentReadingPlanListBinding
import com.lanmetra.esv.databinding.ReadingPlansPopularTopicsBinding
import com.lanmetra.esv.readingplans.domain.interactor.GetFeaturedReadingPlansUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetNewReadingPlansUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetPopularReadingPlanTagsUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetPopularReadingPlansUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetStartedReadingPlansUseCase
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.SingleActivityViewModel
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.html.Html
import com.lanmetra.esv.utils.screenHeight
import com.lanmetra.esv.views.telvebex.GothamMediumTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ReadingPlanListFragment : Hilt_ReadingPlanListFragment() {
    /**
     * Shared with the host activity, so the slider bar settings made here act on the activity-wide
     * bar.
     */
    private val activityViewModel: SingleActivityViewModel by activityViewModels()

    private var _binding: FragmentReadingPlanListBinding? = null
    /**
     * Non-null accessor over _binding; reading it while _binding is null throws, so it is only
     * usable after onCreateView has assigned it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var uiSettings: UISettings

    @Inject
    lateinit var mSettings: Settings

    @Inject
    lateinit var getStartedPlans: GetStartedReadingPlansUseCase

    @Inject
    lateinit var getFeaturedPlan: GetFeaturedReadingPlansUseCase

    @Inject
    lateinit var getNewPlans: GetNewReadingPlansUseCase

    @Inject
    lateinit var getPopularPlans: GetPopularReadingPlansUseCase

    @Inject
    lateinit var getPopularTags: GetPopularReadingPlanTagsUseCase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReadingPlanListBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData from activityViewModel with
        // this fragment as owner.
        binding.lifecycleOwner = this
        binding.activityViewModel = activityViewModel

        // Only starts the coroutine; the cards are appended later as each use case returns, after
        // this method has already returned the root.
        setViewFromAsync()

        // The bottom buffer height is half of screenHeight minus 96; with screenHeight 1920 that
        // is 960 - 96 = 864. The value goes straight into layout params.
        val lp8 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2 - 96)
        binding.bottomBufferView.layoutParams = lp8

        return binding.root
    }

    // The sections are read in a coroutine of the view, so the screen does not wait on the reads.
    private fun setViewFromAsync() = viewLifecycleOwner.lifecycleScope.launch {

        // Only the first started plan gets a card here; with none started, the My Plans section is
        // left out entirely.
        val startedPlans = getStartedPlans().firstOrNull()
        if (startedPlans != null) {
            val itemView = getContainerItemView(startedPlans, -1)
            binding.viewCreatorReadingPlansWrapper.addView(itemView)
        }

        // The featured plan is nullable, and no card is added when it is null.
        val featuredPlans = getFeaturedPlan.invoke()
        if (featuredPlans != null) {
            val itemView = getContainerItemView(featuredPlans, 0)
            binding.viewCreatorReadingPlansWrapper.addView(itemView)
        }

        val popularTags = getPopularTags.invoke()

        // The topics block is added even when few tags come back; getPopularItemView then leaves
        // its boxes as inflated.
        val popularTagsView = getPopularItemView(popularTags)
        binding.viewCreatorReadingPlansWrapper.addView(popularTagsView)

        val newPlans = getNewPlans.invoke(3)
        // Index 0 gets state 2, a card with the New Plans header, and indices 1 and 2 get state 3,
        // with no header. At index 3 the loop stops, so a list of five shows three cards. Since 3
        // is passed to the use case, the break only matters if it returns more.
        for ((i, item) in newPlans.withIndex()) {
            if (i == 0) {
                val itemView = getContainerItemView(item, 2)
                binding.viewCreatorReadingPlansWrapper.addView(itemView)
            } else if (i == 3) {
                break
            } else {
                val itemView = getContainerItemView(item, 3)
                binding.viewCreatorReadingPlansWrapper.addView(itemView)
            }
        }

        val popularPlans = getPopularPlans.invoke()
        // Same pattern as the new plans, with state 1 giving the first card the Popular Plans
        // header, again capped at three cards; no count is passed to this use case.
        for ((i, item) in popularPlans.withIndex()) {
            if (i == 0) {
                val itemView = getContainerItemView(item, 1)
                binding.viewCreatorReadingPlansWrapper.addView(itemView)
            } else if (i == 3) {
                break
            } else {
                val itemView = getContainerItemView(item, 3)
                binding.viewCreatorReadingPlansWrapper.addView(itemView)
            }
        }
    }

    // state: -1 my plans, 0 featured, 1 popular, 2 new; anything else hides the section header
    private fun getContainerItemView(readingPlan: ReadingPlan, state: Int): View {
        // Inflated with no parent; setViewFromAsync adds it to the wrapper afterwards.
        val itemView =
            layoutInflater.inflate(R.layout.reading_plans_item_template, null)
        val infoWrapper = itemView.findViewById<RelativeLayout>(R.id.info_wrapper)

        val percent = itemView.findViewById<TextView>(R.id.percent)

        // The click handler runs in the view's lifecycle scope. If the plan's progress has any
        // entries, it opens the entry screen. Otherwise it opens the info screen.
        itemView.findViewById<LinearLayout>(R.id.wrapper).setOnClickListener { viewLifecycleOwner.lifecycleScope.launch {
            // This suspends, not blocks, until the progress flow emits its first value.
            val hasBeenStarted = !readingPlan.progress.first().isEmpty()

            // Both destinations get the plan's slug under the SLUG key.
            val bundle = bundleOf("SLUG" to readingPlan.slug)
            if (hasBeenStarted) {
                findNavController().navigate(
                    R.id.action_readingPlanListFragment_to_readingPlanEntryFragment,
                    bundle
                )
            } else {
                findNavController().navigate(
                    R.id.action_readingPlanListFragment_to_readingPlanInfoFragment,
                    bundle
                )
            }
        } }

        // The view with the percent id shows the plan's duration text.
        percent.text = readingPlan.duration

        val title = itemView.findViewById<GothamMediumTextView>(R.id.title)
        title.text = readingPlan.name
        title.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.telvebex_blue
            )
        )

        val description = itemView.findViewById<TextView>(R.id.description)
        // The short description is parsed as HTML by the app's Html helper with the flag value
        // given, so its markup shows as styled text.
        description.text = Html.fromHtml(readingPlan.shortDescription, 63)

        val info = itemView.findViewById<GothamMediumTextView>(R.id.info)
        val viewAll = itemView.findViewById<TextView>(R.id.view_all)
        val image = itemView.findViewById<ImageView>(R.id.image)
        // Glide.with(this) ties the request to this fragment's lifecycle. AUTOMATIC lets Glide
        // decide what to cache on disk.
        Glide.with(this)
            .load(readingPlan.bannerImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(image)

        when (state) {
            -1 -> {
                // My Plans is the one header that shows info and also keeps a View all handler,
                // which opens the full list with MY_PLANS.
                info.text = getString(R.string.My_Plans)
                info.visibility = View.VISIBLE
                viewAll.setOnClickListener {
                    runReadingPlanListFullFragment("MY_PLANS")
                }
            }
            // The featured card shows its header but no View all button.
            0 -> {
                info.text = getString(R.string.Featured_Plan)
                info.visibility = View.VISIBLE
                viewAll.visibility = View.GONE
            }
            // States 1 and 2 set the header text and a View all handler but leave the visibility
            // of info as the layout defines it.
            1 -> {
                info.text = getString(R.string.Popular_Plans)
                viewAll.setOnClickListener {
                    runReadingPlanListFullFragment("POPULAR")
                }
            }
            2 -> {
                info.text = getString(R.string.New_Plans)
                viewAll.setOnClickListener {
                    runReadingPlanListFullFragment("NEW")
                }
            }
            else -> {
                // The whole header row, with info and View all inside it, is hidden, so only the
                // plan content shows.
                infoWrapper.visibility = View.GONE
            }
        }

        return itemView
    }

    private fun getPopularItemView(tags: List<String> ): View {
        // Inflated without a parent, like the cards; the caller adds it to the wrapper.
        val popularView = ReadingPlansPopularTopicsBinding.inflate(layoutInflater)
        val popular = popularView.popular

        // The heading size follows the library text size from the injected UI settings.
        popular.textSize = uiSettings.textSizeForLibrary

        val viewAll = popularView.viewAll
        // This View all opens the bulleted plan list, not the full list used by the other
        // sections.
        viewAll.setOnClickListener {
            findNavController().navigate(R.id.action_readingPlanListFragment_to_readingPlanListBulletFragment)
        }

        // Boxes two to six show tags 1 to 5, so the boxes are filled only when all of those came.
        if (tags.size > 5) {
            // Box one always shows the fixed Classic Plans label and never reads from tags.
            popularView.boxOne.apply {
                setButtonInnerText(getString(R.string.Classic_Plans))
                setButtonInnerTextColor(ContextCompat.getColor(requireContext(), R.color.telvebex_blue))
                setButtonBackground(R.drawable.outlined_rectangle)
                setOnClickListener {
                    runReadingPlanListFullFragment("CLASSIC")
                }
            }
            // The label comes from a tag: hyphens become spaces, and each piece from split is
            // capitalized and joined with spaces. The click passes a fixed TYPE string, set per
            // box, not the tag itself.
            popularView.boxTwo.apply {
                setButtonInnerText(tags[1].replace("-", " ").split(*charArrayOf()).joinToString(" ") { it.capitalize() })
                setButtonInnerTextColor(ContextCompat.getColor(requireContext(), R.color.telvebex_blue))
                setButtonBackground(R.drawable.outlined_rectangle)
                setOnClickListener {
                    runReadingPlanListFullFragment("MARRIAGE-AND-FAMILY")
                }
            }
            // Same labelling as box two, from tags[2]; its fixed TYPE is SUFFERING.
            popularView.boxThree.apply {
                setButtonInnerText(tags[2].replace("-", " ").split(*charArrayOf()).joinToString(" ") { it.capitalize() })
                setButtonInnerTextColor(ContextCompat.getColor(requireContext(), R.color.telvebex_blue))
                setButtonBackground(R.drawable.outlined_rectangle)
                setOnClickListener {
                    runReadingPlanListFullFragment("SUFFERING")
                }
            }
            // Same labelling, from tags[3]; its fixed TYPE is DEVOTIONAL.
            popularView.boxFour.apply {
                setButtonInnerText(tags[3].replace("-", " ").split(*charArrayOf()).joinToString(" ") { it.capitalize() })
                setButtonInnerTextColor(ContextCompat.getColor(requireContext(), R.color.telvebex_blue))
                setButtonBackground(R.drawable.outlined_rectangle)
                setOnClickListener {
                    runReadingPlanListFullFragment("DEVOTIONAL")
                }
            }
            // Same labelling, from tags[4]; its fixed TYPE is BIBLE-ONLY.
            popularView.boxFive.apply {
                setButtonInnerText(tags[4].replace("-", " ").split(*charArrayOf()).joinToString(" ") { it.capitalize() })
                setButtonInnerTextColor(ContextCompat.getColor(requireContext(), R.color.telvebex_blue))
                setButtonBackground(R.drawable.outlined_rectangle)
                setOnClickListener {
                    runReadingPlanListFullFragment("BIBLE-ONLY")
                }
            }
            // Same labelling, from tags[5], the last index the size check guarantees; its fixed
            // TYPE is VIDEO.
            popularView.boxSix.apply {
                setButtonInnerText(tags[5].replace("-", " ").split(*charArrayOf()).joinToString(" ") { it.capitalize() })
                setButtonInnerTextColor(ContextCompat.getColor(requireContext(), R.color.telvebex_blue))
                setButtonBackground(R.drawable.outlined_rectangle)
                setOnClickListener {
                    runReadingPlanListFullFragment("VIDEO")
                }
            }
        }

        // Returned whether or not the boxes were filled; with five tags or fewer, all six boxes
        // keep their inflated contents and have no click handlers.
        return popularView.root
    }

    /**
     * Every View all button except the topics one, and every topic box, routes here. The full-list
     * screen reads the key under TYPE, for example POPULAR or CLASSIC.
     */
    private fun runReadingPlanListFullFragment(type: String) {
        val bundle = bundleOf("TYPE" to type)
        findNavController().navigate(
            R.id.action_readingPlanListFragment_to_readingPlanListFullFragment,
            bundle
        )
    }

    /**
     * Writes to the activity-wide slider bar: title Plans, Done shown, Cancel hidden. Another
     * screen may have changed it, so it is reapplied on each return.
     */
    private fun configureSliderBar() {
        activityViewModel.setSliderTitle("Plans")
        activityViewModel.setCancelButtonVisible(false)
        activityViewModel.setDoneButtonVisible(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment resumes, so the bar is reset when coming back from a pushed
        // screen.
        configureSliderBar()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hide/show transaction does not resume the fragment, so the bar is also reapplied here
        // when the fragment becomes visible again.
        if (!hidden) {
            configureSliderBar()
        }
    }
}
