/*
 * Shows the translation screen, reached from the ESV screen, by inflating its view binding. The
 * back button is wired to pop the navigation stack. Nothing else on the layout is given behavior
 * here.
 */
package com.lanmetra.esv.ui.esvtab.translation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanmetra.esv.databinding.TranslationFragmentBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.settings.Settings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class TranslationFragment : Hilt_TranslationFragment() {

    @Inject
    lateinit var mSettings: Settings

    @Inject
    lateinit var _userInstance: DatabaseClient

    private var _binding: TranslationFragmentBinding? = null
    
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = TranslationFragmentBinding.inflate(inflater, container, false)
        // navigateUp returns to the screen that navigated here.
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        
        return binding.root
    }
}
