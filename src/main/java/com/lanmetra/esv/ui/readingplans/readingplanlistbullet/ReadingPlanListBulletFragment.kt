/*
 * A topic menu for reading plans. Each row, when tapped, opens the full plan list with a TYPE
 * argument that names one category. The category strings are fixed literals and are sent
 * unchanged: most are lowercase with hyphens, and a few are uppercase. The shared activity bar
 * title is always "All Topics". It is set when the fragment resumes and again when it is shown
 * after being hidden.
 */
package com.lanmetra.esv.ui.readingplans.readingplanlistbullet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.FragmentReadingPlanListBulletBinding
import com.lanmetra.esv.ui.SingleActivityViewModel

/**
 * A plain Fragment with no injection; the only shared state it touches is the activity-scoped view
 * model.
 */
class ReadingPlanListBulletFragment : Fragment() {
    private val activityViewModel: SingleActivityViewModel by activityViewModels()

    private var _binding: FragmentReadingPlanListBulletBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the TYPE argument if one was given, and stays null when the fragment has no arguments.
     */
    private var mType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mType = it.getString("TYPE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReadingPlanListBulletBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // Each row is bound to one fixed string. Some labels differ from their keys: aboutOneYear
        // sends "one-year-plans", and classicPlans, bibleReading and marriage send uppercase keys.
        // Editing a literal here changes exactly what the full list receives.
        binding.aboutOneMonth.setOnClickListener { runReadingPlanListFullFragment("about-one-month") }
        binding.aboutOneWeek.setOnClickListener { runReadingPlanListFullFragment("about-one-week") }
        binding.aboutOneYear.setOnClickListener { runReadingPlanListFullFragment("one-year-plans") }
        binding.godTheFather.setOnClickListener { runReadingPlanListFullFragment("god-the-father") }
        binding.jesus.setOnClickListener { runReadingPlanListFullFragment("jesus") }
        binding.theHolySpirit.setOnClickListener { runReadingPlanListFullFragment("the-holy-spirit") }
        binding.christmas.setOnClickListener { runReadingPlanListFullFragment("christmas") }
        binding.easter.setOnClickListener { runReadingPlanListFullFragment("easter") }
        binding.classicPlans.setOnClickListener { runReadingPlanListFullFragment("CLASSIC") }
        binding.video.setOnClickListener { runReadingPlanListFullFragment("video") }
        binding.bibleReading.setOnClickListener { runReadingPlanListFullFragment("BIBLE-ONLY") }
        binding.devotional.setOnClickListener { runReadingPlanListFullFragment("devotional") }
        binding.family.setOnClickListener { runReadingPlanListFullFragment("family") }
        binding.marriage.setOnClickListener { runReadingPlanListFullFragment("MARRIAGE-AND-FAMILY") }
        binding.men.setOnClickListener { runReadingPlanListFullFragment("men") }
        binding.women.setOnClickListener { runReadingPlanListFullFragment("women") }
        binding.bothTestaments.setOnClickListener { runReadingPlanListFullFragment("both-testaments") }
        binding.newTestament.setOnClickListener { runReadingPlanListFullFragment("new-testament") }
        binding.oldTestament.setOnClickListener { runReadingPlanListFullFragment("old-testament") }
        binding.bibleStudyRow.setOnClickListener { runReadingPlanListFullFragment("bible-study") }
        binding.history.setOnClickListener { runReadingPlanListFullFragment("history") }
        binding.theology.setOnClickListener { runReadingPlanListFullFragment("theology") }
        binding.anxiety.setOnClickListener { runReadingPlanListFullFragment("anxiety") }
        binding.depression.setOnClickListener { runReadingPlanListFullFragment("depression") }
        binding.forgiveness.setOnClickListener { runReadingPlanListFullFragment("forgiveness") }
        binding.grace.setOnClickListener { runReadingPlanListFullFragment("grace") }
        binding.hope.setOnClickListener { runReadingPlanListFullFragment("hope") }
        binding.loneliness.setOnClickListener { runReadingPlanListFullFragment("loneliness") }
        binding.prayer.setOnClickListener { runReadingPlanListFullFragment("prayer") }
        binding.suffering.setOnClickListener { runReadingPlanListFullFragment("suffering") }
        binding.theGospel.setOnClickListener { runReadingPlanListFullFragment("the-gospel") }
        binding.wisdom.setOnClickListener { runReadingPlanListFullFragment("wisdom") }
        binding.joy.setOnClickListener { runReadingPlanListFullFragment("joy") }
        binding.love.setOnClickListener { runReadingPlanListFullFragment("love") }
        binding.peace.setOnClickListener { runReadingPlanListFullFragment("peace") }
        binding.selfControl.setOnClickListener { runReadingPlanListFullFragment("self-control") }
        return binding.root
    }

    /**
     * The title is a fixed string and does not depend on mType. Both buttons are always turned on.
     */
    private fun configureSliderBar() {
        activityViewModel.setSliderTitle("All Topics")
        activityViewModel.setCancelButtonVisible(true)
        activityViewModel.setDoneButtonVisible(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from the full list, so the bar is restored
        // after the list screen has changed it.
        configureSliderBar()
    }

    /**
     * Hiding and showing a fragment with a transaction does not call onResume, so the bar is also
     * restored here whenever the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            configureSliderBar()
        }
    }

    private fun runReadingPlanListFullFragment(type: String) {
        // Uses the same "TYPE" key that onCreate reads, so the full list screen can read its
        // category the same way.
        val bundle = bundleOf("TYPE" to type)
        // Navigates by the action id, so this works only while this fragment is the current
        // destination of the nav graph.
        findNavController().navigate(
            R.id.action_readingPlanListBulletFragment_to_readingPlanListFullFragment,
            bundle
        )
    }
}
