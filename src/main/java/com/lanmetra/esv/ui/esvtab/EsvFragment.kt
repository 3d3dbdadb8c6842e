/*
 * Builds the screen reached from the ESV tab. It inflates a view binding and installs the layout's
 * toolbar as the activity's action bar. Each text row is wired either to a navigation action or to
 * an EsvViewModel method that starts an outside activity.
 */
package com.lanmetra.esv.ui.esvtab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.EsvFragmentBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.settings.Settings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class EsvFragment : Hilt_EsvFragment() {

    @Inject
    lateinit var mSettings: Settings

    private var _binding: EsvFragmentBinding? = null
    
    /**
     * Non-null view of _binding. Reading it before onCreateView assigns the binding throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: EsvViewModel

    @Inject
    lateinit var _userInstance: DatabaseClient

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = EsvFragmentBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding.esvToolbar)

        // Must run after _binding is set, because every listener is attached through binding.
        setListeners()

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment, so the same instance comes back to it across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(EsvViewModel::class.java)
    }

    /**
     * Listeners are attached during onCreateView, before onActivityCreated assigns the lateinit
     * viewModel. Each lambda reads viewModel only when its row is tapped, and by then the field is
     * set.
     */
    private fun setListeners() {
        binding.doneButton.setOnClickListener {
            // Pops back to whichever destination opened this screen.
            findNavController().navigateUp()
        }

        binding.esvTextview.setOnClickListener {
            viewModel.launchBrowser(requireContext(), viewModel.ESV_ORG_URL)
        }
        binding.telvebexTextview.setOnClickListener {
            viewModel.launchBrowser(requireContext(), viewModel.TELVEBEX_ORG_URL)
        }

        binding.translationTextview.setOnClickListener {
            // Action ids come from the navigation graph and move forward to the translation or
            // tutorial screen.
            findNavController().navigate(R.id.action_esvFragment_to_translationFragment)
        }
        binding.rateTextview.setOnClickListener {
            viewModel.launchRateBrowser(requireContext())
        }
        binding.feedbackTextview.setOnClickListener {
            viewModel.launchFeedback(requireContext())
        }
        binding.helpTextview.setOnClickListener {
            viewModel.launchBrowser(requireContext(), viewModel.HELP_URL)
        }
        binding.tutorialTextview.setOnClickListener {
            findNavController().navigate(R.id.action_esvFragment_to_tutorialFragment)
        }
    }
}
