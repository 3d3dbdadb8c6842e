/*
 * Holds typed references to the views of the audio_layout layout: the top bar, previous and next
 * verse controls, volume slider, verse and voice metadata, settings buttons, play button and
 * buffering view. It also holds a bindable BibleViewModel. Static inflate and bind methods pass
 * the audio_layout id to ViewDataBinding, using the default component when none is passed.
 * setViewModel is abstract, so storing the view model and triggering a rebind are left to the
 * concrete subclass; getViewModel only returns what that subclass stored in mViewModel.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.bible.BibleViewModel;

/**
 * Abstract with a protected constructor; callers obtain an instance only through inflate or bind.
 */
public abstract class AudioLayoutBinding extends ViewDataBinding {
  /**
   * Shown while audio is buffering; AudioLayoutBindingImpl toggles its visibility opposite to
   * audioPlayButton's.
   */
  @NonNull
  public final FrameLayout audioBufferingView;

  @NonNull
  public final ImageView audioCastButton;

  @NonNull
  public final ImageView audioClose;

  @NonNull
  public final ImageView audioControlsButton;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final ImageView audioMetadataBulletSeparator;

  @NonNull
  public final LinearLayout audioMetadataLayout;

  @NonNull
  public final TextView audioMetadataVerse;

  @NonNull
  public final TextView audioMetadataVoice;

  @NonNull
  public final LinearLayout audioNextVerse;

  @NonNull
  public final ImageView audioNextVerseIcon;

  @NonNull
  public final TextView audioNextVerseLabel;

  /**
   * Both its visibility and its play or pause drawable are driven from the view model by
   * AudioLayoutBindingImpl.
   */
  @NonNull
  public final ImageView audioPlayButton;

  @NonNull
  public final ConstraintLayout audioPlaybackControlsWrapper;

  @NonNull
  public final LinearLayout audioPreviousVerse;

  @NonNull
  public final ImageView audioPreviousVerseIcon;

  @NonNull
  public final TextView audioPreviousVerseLabel;

  @NonNull
  public final ConstraintLayout audioSettingsControlsWrapper;

  @NonNull
  public final LinearLayout audioTopBar;

  @NonNull
  public final ImageView audioVoicesButton;

  @NonNull
  public final Slider audioVolumeSlider;

  @Bindable
  protected BibleViewModel mViewModel;

  /**
   * Forwards the observed-field count to ViewDataBinding and stores each view argument as given in
   * its final field; argument order must match the field list.
   */
  protected AudioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout audioBufferingView, ImageView audioCastButton, ImageView audioClose,
      ImageView audioControlsButton, LinearLayout audioLayout, ImageView audioMetadataBulletSeparator,
      LinearLayout audioMetadataLayout, TextView audioMetadataVerse, TextView audioMetadataVoice,
      LinearLayout audioNextVerse, ImageView audioNextVerseIcon, TextView audioNextVerseLabel,
      ImageView audioPlayButton, ConstraintLayout audioPlaybackControlsWrapper,
      LinearLayout audioPreviousVerse, ImageView audioPreviousVerseIcon,
      TextView audioPreviousVerseLabel, ConstraintLayout audioSettingsControlsWrapper,
      LinearLayout audioTopBar, ImageView audioVoicesButton, Slider audioVolumeSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBufferingView = audioBufferingView;
    this.audioCastButton = audioCastButton;
    this.audioClose = audioClose;
    this.audioControlsButton = audioControlsButton;
    this.audioLayout = audioLayout;
    this.audioMetadataBulletSeparator = audioMetadataBulletSeparator;
    this.audioMetadataLayout = audioMetadataLayout;
    this.audioMetadataVerse = audioMetadataVerse;
    this.audioMetadataVoice = audioMetadataVoice;
    this.audioNextVerse = audioNextVerse;
    this.audioNextVerseIcon = audioNextVerseIcon;
    this.audioNextVerseLabel = audioNextVerseLabel;
    this.audioPlayButton = audioPlayButton;
    this.audioPlaybackControlsWrapper = audioPlaybackControlsWrapper;
    this.audioPreviousVerse = audioPreviousVerse;
    this.audioPreviousVerseIcon = audioPreviousVerseIcon;
    this.audioPreviousVerseLabel = audioPreviousVerseLabel;
    this.audioSettingsControlsWrapper = audioSettingsControlsWrapper;
    this.audioTopBar = audioTopBar;
    this.audioVoicesButton = audioVoicesButton;
    this.audioVolumeSlider = audioVolumeSlider;
  }

  /**
   * AudioLayoutBindingImpl stores the value in mViewModel, flags it dirty and requests a rebind;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable BibleViewModel viewModel);

  @Nullable
  public BibleViewModel getViewModel() {
    // Returns null until setViewModel has been called with a non-null value.
    return mViewModel;
  }

  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioLayoutBinding>inflateInternal(inflater, R.layout.audio_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioLayoutBinding>inflateInternal(inflater, R.layout.audio_layout, null, false, component);
  }

  @NonNull
  public static AudioLayoutBinding bind(@NonNull View view) {
    // Wraps a view that already holds the audio_layout hierarchy rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AudioLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the view must come from
    // audio_layout.
    return (AudioLayoutBinding)bind(component, view, R.layout.audio_layout);
  }
}
