/*
 * Shows a bottom-sheet dialog with a narrator voice's name, photo and HTML bio, and a button that
 * plays or pauses a short sample. The fragment only renders the screen: it collects the view
 * model's voice and playing-state flows and forwards taps back to it. The slug given to
 * showNewInstance travels through the fragment arguments into the view model's saved state.
 * Pausing the fragment pauses the sample.
 */
package com.lanmetra.esv.ui.bible.audio.voices.sample

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.AudioVoiceProfileDialogBinding
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.ui.displaySettingsSnapshot
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class VoiceProfileDialogFragment : Hilt_VoiceProfileDialogFragment() {

    private var _binding: AudioVoiceProfileDialogBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; reading it while _binding is null throws
     * NullPointerException.
     */
    private val binding: AudioVoiceProfileDialogBinding
        get() = _binding!!

    /**
     * Read from the settings snapshot on each access, so getTheme uses whatever theme is current
     * when the dialog is built.
     */
    private val displayTheme: DisplaySettings.Theme
        get() = requireContext().applicationContext.displaySettingsSnapshot.theme

    internal val viewModel: VoiceProfileVieModel by viewModels()

    /**
     * Sepia and Dark each get their own modal style; every other theme falls back to the light
     * one.
     */
    override fun getTheme(): Int = when (displayTheme) {
        DisplaySettings.Theme.Sepia -> R.style.Theme_Telvebex_Sepia_Modal
        DisplaySettings.Theme.Dark -> R.style.Theme_Telvebex_Dark_Modal
        else -> R.style.Theme_Telvebex_Light_Modal
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AudioVoiceProfileDialogBinding.inflate(inflater, container, false)

        lifecycleScope.launch {
            // Keeps the button label and icon in step with the view model, including when the
            // sample ends by itself and the flag drops back to false.
            viewModel.isPlaying.collect { isPlaying ->
                if (isPlaying) {
                    binding.playPauseSampleText.text = "Pause Sample"
                    binding.playPauseSampleIcon.setImageResource(R.drawable.ic_audio_pause)
                } else {
                    binding.playPauseSampleText.text = "Play Sample"
                    binding.playPauseSampleIcon.setImageResource(R.drawable.ic_audio_play)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.voice.collect { voice ->
                if (voice != null) {
                    binding.speakerName.text = voice.name
                    // The fromHtml overload that takes flags exists only from API 24 (N); older
                    // devices use the deprecated single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.speakerBio.text = Html.fromHtml(voice.bio, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        @Suppress("DEPRECATION")
                        binding.speakerBio.text = Html.fromHtml(voice.bio)
                    }
                    Glide.with(requireContext())
                        .load(voice.readerImageUrl)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(binding.speakerPhoto)

                    // The play button gets its listener only once a voice exists, so taps before
                    // loading do nothing; each new voice emission replaces the listener.
                    binding.playPauseSample.setOnClickListener {
                        viewModel.togglePlayPauseSample()
                    }
                }
            }
        }

        // Tapping the wrapper around the sheet dismisses it, the same as the close button.
        binding.windowWrapper.setOnClickListener {
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        // Lets a long bio scroll inside the text view's own bounds.
        binding.speakerBio.movementMethod = ScrollingMovementMethod()
        return binding.root
    }

    override fun onPause() {
        // Stops the sample when the dialog leaves the foreground; the view model ignores this when
        // nothing is playing.
        viewModel.pauseAudio()
        super.onPause()
    }

    companion object {
        private const val TAG = "AudioVoicesDialogFragment"
        /**
         * Must equal the view model's STATE_VOICE_SLUG, because the default SavedStateHandle from
         * viewModels() is seeded with the fragment arguments.
         */
        private const val ARG_VOICE_SLUG = "voice_slug"

        fun showNewInstance(manager: FragmentManager, voiceSlug: String) {
            newInstance(voiceSlug).show(manager, TAG)
        }

        private fun newInstance(voiceSlug: String): VoiceProfileDialogFragment =
            VoiceProfileDialogFragment().apply {
                // Fragment arguments survive recreation, so the slug is still there after a
                // configuration change.
                arguments = bundleOf(
                    ARG_VOICE_SLUG to voiceSlug
                )
            }
    }
}
