/*
 * Shows the voices list from the view model, highlights the user's stored preferred voice and
 * reports taps back to the view model. The view builds a recycler whose adapter has two callbacks:
 * selection moves the highlight and forwards the chosen voice, and info opens a profile dialog for
 * the voice slug. An observer on the voices live data switches between a progress indicator and
 * the filled list.
 */
package com.lanmetra.esv.ui.bible.audio.voices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.databinding.AudioVoicesFragmentBinding
import com.lanmetra.esv.ui.bible.audio.voices.sample.VoiceProfileDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(Fragment::class)
class AudioVoicesFragment : Hilt_AudioVoicesFragment() {

    @Inject
    lateinit var audioSettings: AudioSettings

    private var _binding: AudioVoicesFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: AudioVoicesViewModel by viewModels()

    private lateinit var voicesAdapter: AudioVoicesRecyclerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AudioVoicesFragmentBinding.inflate(inflater, container, false)

        binding.closeVoices.setOnClickListener {
            findNavController().popBackStack()
        }

        // The selection callback uses voicesAdapter itself, which is assigned before any tap can
        // arrive. It indexes the live data list by the tapped position, so that list must already
        // be set.
        voicesAdapter = AudioVoicesRecyclerAdapter(this, onItemSelected = { position ->
            voicesAdapter.selectedIndex = position
            voicesAdapter.notifyDataSetChanged()
            val voice = viewModel.voices.value!![position]
            viewModel.onVoiceSelected(voice)
        }, onInfoClick = { voiceSlug ->
            VoiceProfileDialogFragment.showNewInstance(childFragmentManager, voiceSlug)
        })
        val recyclerView = binding.audioVoicesRecyclerView
        recyclerView.adapter = voicesAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Wrapping with the activity theme lets the divider resolve its drawable from that theme.
        val themeWrapper = ContextThemeWrapper(requireContext(), requireActivity().theme)
        val dividerDecoration = DividerItemDecoration(themeWrapper, DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(dividerDecoration)

        viewModel.voices.observe(viewLifecycleOwner) { voices ->
            if (voices.isNotEmpty()) {
                binding.loadingProgress.hide()
                binding.audioVoicesMoreSoon.visibility = View.VISIBLE
                voicesAdapter.voices = voices
                // Highlight the voice stored as the user's preferred voice
                val preferredIndex = voices.indexOfFirst { it.slug == runBlocking { audioSettings.preferredVoice.first() } }
                voicesAdapter.selectedIndex = preferredIndex
                voicesAdapter.notifyDataSetChanged()
            } else {
                // An empty list counts as still loading, so audioVoicesMoreSoon is hidden and the
                // progress indicator is shown.
                binding.audioVoicesMoreSoon.visibility = View.GONE
                binding.loadingProgress.show()
            }
        }

        return binding.root
    }
}
