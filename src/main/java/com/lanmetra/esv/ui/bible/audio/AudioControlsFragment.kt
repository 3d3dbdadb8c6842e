/*
 * Shows the two audio settings and keeps them in step in both directions. Two coroutines tied to
 * the view's lifecycle collect the stored speed and the text-tracking flag into the slider and the
 * switch, and they stop when the view is destroyed. User edits launch their writes on the
 * fragment's own lifecycle scope, so a write started just before the view closes is not cancelled
 * along with it.
 */
package com.lanmetra.esv.ui.bible.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.databinding.AudioControlsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The audio Bible's settings: playback speed and whether the text follows the audio. The slider and
 * the switch show the stored values and write each change the user makes back to [audioSettings].
 */
@AndroidEntryPoint(Fragment::class)
class AudioControlsFragment : Hilt_AudioControlsFragment() {

    @Inject
    lateinit var audioSettings: AudioSettings

    /**
     * Set back to null in onDestroyView so the fragment holds no dead view tree. Reading binding
     * while it is null throws.
     */
    private var _binding: AudioControlsFragmentBinding? = null
    /** Valid only between onCreateView and onDestroyView. */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AudioControlsFragmentBinding.inflate(inflater, container, false)

        binding.closeAudioControls.setOnClickListener {
            findNavController().popBackStack()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            audioSettings.playbackSpeed.collect(PlaybackSpeedCollector(this@AudioControlsFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            audioSettings.trackText.collect(TextSwitchCollector(this@AudioControlsFragment))
        }
        // Only the user's changes are stored: a stored value the collectors above set late must not
        // be written back over a newer one.
        binding.audioPlaybackSpeedSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) lifecycleScope.launch { PlaybackSpeedUpdater(this@AudioControlsFragment, value).run() }
        }
        // A click listener rather than a checked-change listener, so only taps are written back.
        // By the time it runs, isChecked already holds the toggled state.
        binding.audioTrackTextSwitch.setOnClickListener {
            val isChecked = binding.audioTrackTextSwitch.isChecked
            lifecycleScope.launch { TextTrackUpdater(this@AudioControlsFragment, isChecked).run() }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
