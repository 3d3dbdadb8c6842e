/*
 * Shows a themed dialog that lists audio voices from AudioVoicesViewModel in a RecyclerView, marks
 * the preferred voice and reports taps back to the view model. onCreateView inflates the binding,
 * wires the close button and adapter, then observes the view model's voices LiveData. A non-empty
 * list replaces the adapter's data and selection, while an empty list hides the footer text and
 * shows the loading spinner. Tapping a row updates the adapter's selection before calling the view
 * model, and the info button opens a VoiceProfileDialogFragment as a child dialog.
 */
package com.lanmetra.esv.ui.bible.audio.voices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmetra.esv.R
import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.database.models.bible.Settings
import com.lanmetra.esv.databinding.AudioVoicesDialogBinding
import com.lanmetra.esv.ui.Theme
import com.lanmetra.esv.ui.bible.audio.voices.sample.VoiceProfileDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

@AndroidEntryPoint
class AudioVoicesDialogFragment : Hilt_AudioVoicesDialogFragment() {
    private val viewModel: AudioVoicesViewModel by viewModels()
    private lateinit var voicesAdapter: AudioVoicesRecyclerAdapter

    @Inject
    lateinit var settings: Settings

    private var _binding: AudioVoicesDialogBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Maps the stored theme setting to a dialog style; the same style id also themes the list
     * dividers below.
     */
    override fun getTheme(): Int {
        return when (settings.theme) {
            Theme.LIGHT -> R.style.Theme_Telvebex_Light
            Theme.DARK -> R.style.Theme_Telvebex_Dark
            Theme.SEPIA -> R.style.Theme_Telvebex_Sepia
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AudioVoicesDialogBinding.inflate(inflater, container, false)

        binding.closeVoices.setOnClickListener {
            dismiss()
        }

        // The selection callback indexes voices.value by position, so the index must match the
        // list last given to the adapter.
        voicesAdapter = AudioVoicesRecyclerAdapter(
            this,
            onItemSelected = { index ->
                voicesAdapter.selectedIndex = index
                voicesAdapter.notifyDataSetChanged()
                viewModel.onVoiceSelected(viewModel.voices.value!![index])
            },
            onInfoClick = {
                VoiceProfileDialogFragment.showNewInstance(childFragmentManager, it)
            }
        )

        binding.audioVoicesRecyclerView.apply {
            adapter = voicesAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerItemDecoration(
                    ContextThemeWrapper(requireContext(), theme),
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        viewModel.voices.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                binding.loadingProgress.hide()
                binding.audioVoicesMoreSoon.visibility = View.VISIBLE
                voicesAdapter.voices = it
                // Highlight the voice the user currently prefers
                voicesAdapter.selectedIndex = it.indexOfFirst { voice ->
                    voice.slug == runBlocking { AudioSettings.getPreferredVoice().first() }
                }
                voicesAdapter.notifyDataSetChanged()
            } else {
                binding.audioVoicesMoreSoon.visibility = View.GONE
                binding.loadingProgress.show()
            }
        })

        return binding.root

    }

    /**
     * Uses a literal tag equal to TAG's value.
     */
    fun show(manager: FragmentManager) {
        show(manager, "AudioVoicesDialogFragment")
    }

    companion object {
        private const val TAG = "AudioVoicesDialogFragment"
    }
}
