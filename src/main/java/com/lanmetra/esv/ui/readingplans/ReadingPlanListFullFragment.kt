/*
 * Shows a full-screen list of reading plans, picked by the "TYPE" string argument. onCreate reads
 * the type. onCreateView clears the list, starts a coroutine that fetches plans from the matching
 * use case, picks the screen title and binds the RecyclerView to an adapter over that same list.
 * onResume and onHiddenChanged then push the title and the cancel and done buttons to the
 * activity-wide view model.
 */
package com.lanmetra.esv.ui.readingplans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.FragmentReadingPlanListFullBinding
import com.lanmetra.esv.readingplans.domain.interactor.GetNewReadingPlansUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetPopularReadingPlansUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlansWithTagUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetStartedReadingPlansUseCase
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.SingleActivityViewModel
import com.lanmetra.esv.ui.library.librarycontent.ReadingPlanListFullAdapter
import com.lanmetra.esv.utils.UIUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ReadingPlanListFullFragment : Hilt_ReadingPlanListFullFragment() {
    private var _binding: FragmentReadingPlanListFullBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var getNewPlans: GetNewReadingPlansUseCase

    @Inject
    lateinit var getPlansWithTag: GetReadingPlansWithTagUseCase

    @Inject
    lateinit var getPopularPlans: GetPopularReadingPlansUseCase

    @Inject
    lateinit var getStartedPlans: GetStartedReadingPlansUseCase

    @Inject
    lateinit var mSettings: Settings

    /**
     * Null when there are no arguments or no "TYPE" key; the tag branch below then fails on
     * mType!!, so callers must pass a type.
     */
    private var mType: String? = null

    // Activity-scoped ViewModel
    private val activityViewModel: SingleActivityViewModel by activityViewModels()
    private var mTitle: String = ""
    /**
     * The adapter wraps this same instance, so plans added by the coroutines appear after
     * notifyDataSetChanged without building a new adapter.
     */
    private var mReadingPlanList: MutableList<ReadingPlan> = ArrayList()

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
        _binding = FragmentReadingPlanListFullBinding.inflate(inflater, container, false)
        val view = binding.root

        // Ties the binding's expressions to this fragment's lifecycle, so values read from
        // activityViewModel update only while it is active.
        binding.lifecycleOwner = this
        binding.activityViewModel = activityViewModel

        // Get reading plan list by type
        mReadingPlanList.clear()
        // The list is cleared first because it lives on the fragment, not the view; without the
        // clear, a recreated view would show each plan twice.
        when (mType) {
            "MY_PLANS" -> {
                mTitle = getString(R.string.My_Plans)
                // The list is filled in a coroutine of the view, so the screen does not wait on
                // the read; the adapter is told once the plans are in.
                viewLifecycleOwner.lifecycleScope.launch {
                    getStartedPlans().forEach {
                        mReadingPlanList.add(it)
                    }
                    // lifecycleScope runs the launch at once on the main thread. If the use case
                    // returns without suspending, the adapter is still null here and ?. skips the
                    // call, but the adapter created below already wraps the filled list.
                    binding.list.adapter?.notifyDataSetChanged()
                }
            }
            "POPULAR" -> {
                mTitle = getString(R.string.popular_plans)
                viewLifecycleOwner.lifecycleScope.launch {
                    getPopularPlans().forEach {
                        mReadingPlanList.add(it)
                    }
                    binding.list.adapter?.notifyDataSetChanged()
                }
            }
            "NEW" -> {
                mTitle = getString(R.string.New_Plans)
                viewLifecycleOwner.lifecycleScope.launch {
                    getNewPlans().forEach {
                        mReadingPlanList.add(it)
                    }
                    binding.list.adapter?.notifyDataSetChanged()
                }
            }
            else -> {
                // Locale.ROOT keeps the case mapping the same on every device, for example
                // "BIBLE-ONLY" becomes "bible-only".
                val tag = mType!!.lowercase(Locale.ROOT)
                viewLifecycleOwner.lifecycleScope.launch {
                    getPlansWithTag(tag).forEach {
                        mReadingPlanList.add(it)
                    }
                    binding.list.adapter?.notifyDataSetChanged()
                }

                // Six known tags map to string resources; any other type goes to UIUtils.titleize
                // as given.
                mTitle =
                        when (mType) {
                            "SUFFERING" -> getString(R.string.suffering)
                            "DEVOTIONAL" -> getString(R.string.devotional)
                            "MARRIAGE-AND-FAMILY" -> getString(R.string.marriage_and_family)
                            "VIDEO" -> getString(R.string.video)
                            "BIBLE-ONLY" -> getString(R.string.bible_only)
                            "CLASSIC" -> getString(R.string.classic_plans)
                            else -> UIUtils.titleize(mType!!)
                        }
            }
        }
        val context = requireContext()
        val adapter = ReadingPlanListFullAdapter(context, mReadingPlanList, this)
        binding.list.adapter = adapter
        // Lets RecyclerView skip measuring itself again when items change, since its size is set
        // by the layout.
        binding.list.setHasFixedSize(true)
        binding.list.isNestedScrollingEnabled = false
        return view
    }

    /**
     * Writes to the activity-scoped view model, so it overwrites whatever bar settings the
     * previous fragment left there.
     */
    private fun configureSliderBar() {
        activityViewModel.setSliderTitle(mTitle)
        activityViewModel.setCancelButtonVisible(true)
        activityViewModel.setDoneButtonVisible(true)
    }

    override fun onResume() {
        super.onResume()
        configureSliderBar()
    }

    /**
     * A fragment shown again with show() after hide() gets no onResume, so the bar is set up again
     * here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            configureSliderBar()
        }
    }
}
