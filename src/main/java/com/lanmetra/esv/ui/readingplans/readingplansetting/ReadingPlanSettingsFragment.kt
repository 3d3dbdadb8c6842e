/*
 * Shows the reading plan settings screen. At creation it reads an optional "NAME" argument. When
 * its view is created it inflates the binding and attaches the switch listeners. Whenever the
 * fragment resumes or is shown again, it sets the shared slider bar's title and its cancel and
 * done buttons.
 */
package com.lanmetra.esv.ui.readingplans.readingplansetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.lanmetra.esv.databinding.FragmentReadingPlanSettingsBinding
import com.lanmetra.esv.ui.SingleActivityViewModel

class ReadingPlanSettingsFragment : Fragment() {

    /**
     * Scoped to the host activity, so the slider bar state set here is shared with the activity
     * and its other fragments.
     */
    private val activityViewModel: SingleActivityViewModel by activityViewModels()

    private var _binding: FragmentReadingPlanSettingsBinding? = null

    /**
     * Throws if read before onCreateView has assigned the backing field.
     */
    private val binding
        get() = _binding!!

    /**
     * Stays null when the fragment has no arguments or they hold no "NAME" key.
     */
    private var mName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mName = it.getString("NAME")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentReadingPlanSettingsBinding.inflate(inflater, container, false)
        setListeners()
        return binding.root
    }

    private fun setListeners() {

        binding.completeSwitch.setOnCheckedChangeListener { _, _ ->  }
        binding.hasContextSwitch.setOnCheckedChangeListener { _, _ ->  }
    }


    /**
     * Called from both onResume and onHiddenChanged, so the bar is restored however the fragment
     * becomes visible.
     */
    private fun configureSliderBar() {
            activityViewModel.setSliderTitle("Plan Settings")
            activityViewModel.setCancelButtonVisible(true)
            activityViewModel.setDoneButtonVisible(true)
    }

    override fun onResume() {
        super.onResume()
        configureSliderBar()
    }

    /**
     * A fragment revealed by a show transaction is not resumed again, so the bar is set up here as
     * well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            configureSliderBar()
        }
    }
}
