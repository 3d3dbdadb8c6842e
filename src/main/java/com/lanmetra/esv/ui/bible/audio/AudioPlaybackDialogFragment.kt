/*
 * Bottom-sheet dialog of audio playback controls that sends button taps to the shared
 * BibleViewModel, shows the verse and voice it publishes, and follows the system music volume.
 * onCreateView inflates the binding, connects the volume slider, listeners and observers, and then
 * reports the dialog window height to the view model after layout. onResume pins the window to the
 * bottom at full width and makes it non-focusable. onDestroy sets that height back to 0 and
 * unregisters the volume observer. The slider writes STREAM_MUSIC directly, and a ContentObserver
 * on system settings pushes outside volume changes back into the slider.
 */
package com.lanmetra.esv.ui.bible.audio

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanmetra.esv.R
import com.lanmetra.esv.audio.VolumeChangeObserver
import com.lanmetra.esv.audio.playback.AudioPlaybackState
import com.lanmetra.esv.audio.playback.AudioViewController
import com.lanmetra.esv.database.models.bible.Settings
import com.lanmetra.esv.databinding.AudioLayoutBinding
import com.lanmetra.esv.ui.Theme
import com.lanmetra.esv.ui.bible.BibleViewModel
import com.lanmetra.esv.ui.bible.audio.voices.AudioVoicesDialogFragment
import com.lanmetra.esv.utils.BibleRefUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Dialog showing the audio playback controls at the bottom of the screen.
 */
@AndroidEntryPoint
class AudioPlaybackDialogFragment : BottomSheetDialogFragment() {

  @Inject
  lateinit var settings: Settings

  private var _binding: AudioLayoutBinding? = null
  /**
   * Throws if read before onCreateView assigns _binding.
   */
  private val binding get() = _binding!!

  /**
   * Holds the same object as bibleViewModel and is assigned in onCreateView, so every button
   * action goes through the view model.
   */
  private lateinit var audioViewController: AudioViewController

  //region Lifecycle
  override fun getTheme(): Int = when (settings.theme) {
    // The when is used as a value, so it must have a branch for every Theme case.
    Theme.LIGHT -> R.style.Theme_Telvebex_Light_AudioDialog
    Theme.DARK -> R.style.Theme_Telvebex_Dark_AudioDialog
    Theme.SEPIA -> R.style.Theme_Telvebex_Sepia_AudioDialog
  }

  /**
   * Scoped to the activity, so the height and playback state set here are shared with the
   * activity's other fragments.
   */
  private val bibleViewModel by activityViewModels<BibleViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = AudioLayoutBinding.inflate(inflater, container, false)
    audioViewController = bibleViewModel
    binding.apply {
      viewModel = bibleViewModel
      lifecycleOwner = this@AudioPlaybackDialogFragment
    }
    // These calls all use binding, so they must run after the inflate above.
    subscribeToSystemAudioControls()
    configureListeners()
    subscribeUI()

    // Report the dialog window height once the view has been laid out
    binding.root.doOnLayout {
      // Reports 0 if the dialog or its window is absent when layout finishes.
      bibleViewModel.setPlaybackControlsDialogHeight(dialog?.window?.decorView?.height ?: 0)
    }

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Applied on every resume, after the dialog has created its window.
    dialog?.window?.apply {
      setGravity(Gravity.BOTTOM)
      setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      // Make sure it's not modal (to avoid disabling background)
      setFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
      )
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clear the height when dialog is destroyed
    bibleViewModel.setPlaybackControlsDialogHeight(0)
    // Assumes onCreateView has assigned the lateinit observer, otherwise reading it throws.
    requireContext().contentResolver.unregisterContentObserver(volumeChangeObserver)
  }
  //endregion

  private fun configureListeners() {
    binding.apply {
      audioClose.setOnClickListener {
        // Tells the controller that the controls are closing before the dialog goes away.
        audioViewController.onAudioControlsDismissed()
        dismiss()
      }
      audioPlayButton.setOnClickListener {
        audioViewController.toggleAudioPlayPause()
      }
      audioPreviousVerse.setOnClickListener {
        audioViewController.previousVerseAudio()
      }
      audioNextVerse.setOnClickListener {
        audioViewController.nextVerseAudio()
      }
      audioVoicesButton.setOnClickListener {
        // The child fragment manager ties the nested dialogs to this dialog.
        AudioVoicesDialogFragment().show(childFragmentManager)
      }
      audioControlsButton.setOnClickListener {
        AudioControlsDialogFragment().show(childFragmentManager)
      }
    }
  }

  private fun subscribeUI() {
    bibleViewModel.bibleRef.observe(viewLifecycleOwner) { ref ->
      val state = audioViewController.audioPlaybackState
      // The browsed reference changes the label only while audio is paused or stopped, so during
      // playback the audioBibleRef collector owns the text.
      if (state == AudioPlaybackState.PAUSED || state == AudioPlaybackState.STOPPED) {
        binding.audioMetadataVerse.text = BibleRefUtils.getHumanReadable(ref)
      }
    }
    // Uses the fragment's lifecycleScope, so these collectors run until the fragment itself is
    // destroyed.
    lifecycleScope.launch {
      bibleViewModel.audioBibleRef.collect { ref ->
        ref?.let {
          binding.audioMetadataVerse.text = BibleRefUtils.getHumanReadable(it)
        }
      }
    }
    lifecycleScope.launch {
      bibleViewModel.audioVoice.collect { voice ->
        binding.audioMetadataVoice.text = voice.name
      }
    }
  }

  private lateinit var volumeChangeObserver: VolumeChangeObserver

  private fun subscribeToSystemAudioControls() {
    val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    binding.audioVolumeSlider.apply {
      // valueTo is set before value, so the current volume falls inside the slider's range.
      valueTo = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
      value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
      addOnChangeListener { _, value, _ ->
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value.toInt(), 0)
      }
    }
    val appContext = requireContext().applicationContext
    // The callback moves the slider, which fires the change listener above and writes the same
    // volume back.
    volumeChangeObserver = VolumeChangeObserver(
      appContext,
      { newValue ->
        binding.audioVolumeSlider.value = newValue.toFloat()
      }
    )
    // notifyForDescendants is true, so a change anywhere under system settings triggers the
    // observer.
    appContext.contentResolver.registerContentObserver(
      android.provider.Settings.System.CONTENT_URI,
      true,
      volumeChangeObserver
    )
  }

  /**
   * Shows the dialog under TAG, so it can be found again with findFragmentByTag(TAG).
   */
  fun show(manager: FragmentManager) =
    show(manager, TAG)

  companion object {
    const val TAG = "AudioPlaybackDialogFragment"
  }
}
