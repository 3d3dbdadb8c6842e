/*
 * Holds typed references to the views of the audio_controls_dialog layout: four playback-speed
 * labels and their container, a speed slider, a track-text switch and a close icon. The static
 * inflate and bind methods each pass that layout id to ViewDataBinding. The overloads that take no
 * component pass DataBindingUtil's default component instead. No bindable variables are declared,
 * so the binding only exposes views.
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

/**
 * Abstract with a protected constructor; callers obtain an instance through inflate or bind, which
 * return the binding for this layout.
 */
public abstract class AudioControlsDialogBinding extends ViewDataBinding {
  /**
   * The four label fields are separate TextViews grouped under audioPlaybackSpeedLabels; nothing
   * here sets their text.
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

  @NonNull
  public final Slider audioPlaybackSpeedSlider;

  @NonNull
  public final SwitchCompat audioTrackTextSwitch;

  @NonNull
  public final ImageView closeAudioControls;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields it tracks;
   * each view argument is stored as given in its final field, so argument order must match the
   * field list.
   */
  protected AudioControlsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioPlaybackSpeedLabel1, TextView audioPlaybackSpeedLabel2,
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
  public static AudioControlsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AudioControlsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioControlsDialogBinding>inflateInternal(inflater, R.layout.audio_controls_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AudioControlsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached, using a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AudioControlsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioControlsDialogBinding>inflateInternal(inflater, R.layout.audio_controls_dialog, null, false, component);
  }

  @NonNull
  public static AudioControlsDialogBinding bind(@NonNull View view) {
    // Binds to a view that already contains the inflated audio_controls_dialog hierarchy instead
    // of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AudioControlsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast; the view must come
    // from this layout id.
    return (AudioControlsDialogBinding)bind(component, view, R.layout.audio_controls_dialog);
  }
}
