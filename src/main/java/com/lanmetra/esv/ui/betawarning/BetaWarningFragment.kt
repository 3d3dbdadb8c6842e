/*
 * Shows a beta warning screen with a single dismiss button, which records completion in the view
 * model shared with the host activity and then pops this screen off the navigation back stack. The
 * view binding is created in onCreateView and read through a non-null accessor.
 */
package com.lanmetra.esv.ui.betawarning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.lanmetra.esv.databinding.BetaWarningFragmentBinding
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.SingleActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class BetaWarningFragment : Hilt_BetaWarningFragment() {

    @Inject
    lateinit var settings: Settings

    private var _binding: BetaWarningFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the completion mark outlives this fragment.
     */
    private val activityViewModel: SingleActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BetaWarningFragmentBinding.inflate(inflater, container, false)

        binding.dismissBetaWarning.setOnClickListener {
            activityViewModel.markBetaWarningScreenCompleted()
            findNavController().popBackStack()
        }

        return binding.root
    }
}
