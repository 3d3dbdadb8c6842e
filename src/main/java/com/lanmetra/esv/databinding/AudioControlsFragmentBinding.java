/*
 * Holds typed references to the views of the audio_controls_fragment layout: a Material Slider for
 * playback speed, four TextView labels, their ConstraintLayout container, a SwitchCompat and a
 * close ImageView. Static factories inflate that layout or wrap a view already inflated from it,
 * each ending in a ViewDataBinding helper keyed by R.layout.audio_controls_fragment that returns
 * the concrete subclass with every field set. Overloads without a component argument use
 * DataBindingUtil's default component; the deprecated ones accept one from the caller.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.lanmetra.esv.R;

public abstract class AudioControlsFragmentBinding extends ViewDataBinding {
  /**
   * Labels 1 to 4 take slots 4 to 7 in the subclass, in the same order.
   */
  @NonNull
  public final TextView audioPlaybackSpeedLabel1;

  @NonNull
  public final TextView audioPlaybackSpeedLabel2;

  @NonNull
  public final TextView audioPlaybackSpeedLabel3;

  @NonNull
  public final TextView audioPlaybackSpeedLabel4;

  @NonNull
  public final ConstraintLayout audioPlaybackSpeedLabels;

  /**
   * Slider comes from the Material Components library, not from the platform widgets; it is held
   * in slot 2.
   */
  @NonNull
  public final Slider audioPlaybackSpeedSlider;

  /**
   * The AppCompat SwitchCompat, held in slot 8.
   */
  @NonNull
  public final SwitchCompat audioTrackTextSwitch;

  @NonNull
  public final ImageView closeAudioControls;

  /**
   * Parameters follow alphabetical field order; the four labels share the TextView type, so
   * swapping two arguments would still compile and bind the wrong label.
   */
  protected AudioControlsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView audioPlaybackSpeedLabel1, TextView audioPlaybackSpeedLabel2,
      TextView audioPlaybackSpeedLabel3, TextView audioPlaybackSpeedLabel4,
      ConstraintLayout audioPlaybackSpeedLabels, Slider audioPlaybackSpeedSlider,
      SwitchCompat audioTrackTextSwitch, ImageView closeAudioControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlaybackSpeedLabel1 = audioPlaybackSpeedLabel1;
    this.audioPlaybackSpeedLabel2 = audioPlaybackSpeedLabel2;
    this.audioPlaybackSpeedLabel3 = audioPlaybackSpeedLabel3;
    this.audioPlaybackSpeedLabel4 = audioPlaybackSpeedLabel4;
    this.audioPlaybackSpeedLabels = audioPlaybackSpeedLabels;
    this.audioPlaybackSpeedSlider = audioPlaybackSpeedSlider;
    this.audioTrackTextSwitch = audioTrackTextSwitch;
    this.closeAudioControls = closeAudioControls;
  }

  @NonNull
  public static AudioControlsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // params, per LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioControlsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioControlsFragmentBinding>inflateInternal(inflater, R.layout.audio_controls_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AudioControlsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioControlsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioControlsFragmentBinding>inflateInternal(inflater, R.layout.audio_controls_fragment, null, false, component);
  }

  public static AudioControlsFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from audio_controls_fragment, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioControlsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper building the binding registered for
    // R.layout.audio_controls_fragment.
    return (AudioControlsFragmentBinding)bind(component, view, R.layout.audio_controls_fragment);
  }
}
