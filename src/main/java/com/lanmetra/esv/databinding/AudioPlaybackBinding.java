/*
 * Holds typed references to the 21 views of the audio_playback layout plus a bindable
 * BibleViewModel, and offers the static entry points that build one. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.audio_playback, and every bind overload ends in
 * the base bind call with that same layout id. The overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overloads that take a
 * component. The concrete subclass fills the view fields through the protected constructor and
 * implements setViewModel, which assigns mViewModel.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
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
 * Abstract because setViewModel has no body here, so instances come from a subclass such as
 * AudioPlaybackBindingImpl, reached through the static factories below.
 */
public abstract class AudioPlaybackBinding extends ViewDataBinding {
  /**
   * Shown while the playback state is BUFFERING and hidden otherwise by the subclass's
   * executeBindings; audioPlayButton gets the opposite visibility.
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
   * Its visibility follows the buffering state, and its drawable switches between the pause and
   * play icons depending on whether audio is playing, both set in the subclass's executeBindings.
   */
  @NonNull
  public final ImageView audioPlayButton;

  @NonNull
  public final ConstraintLayout audioPlaybackControlsWrapper;

  /**
   * Root of the inflated layout, taken from slot 0 of the array the subclass maps views into.
   */
  @NonNull
  public final LinearLayout audioPlaybackRoot;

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

  /**
   * The subclass reads this once at the start of every binding pass; when it is null, both
   * LiveData observations are dropped, the buffering view is hidden and the play icon is shown.
   */
  @Bindable
  protected BibleViewModel mViewModel;

  protected AudioPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout audioBufferingView, ImageView audioCastButton, ImageView audioClose,
      ImageView audioControlsButton, ImageView audioMetadataBulletSeparator,
      LinearLayout audioMetadataLayout, TextView audioMetadataVerse, TextView audioMetadataVoice,
      LinearLayout audioNextVerse, ImageView audioNextVerseIcon, TextView audioNextVerseLabel,
      ImageView audioPlayButton, ConstraintLayout audioPlaybackControlsWrapper,
      LinearLayout audioPlaybackRoot, LinearLayout audioPreviousVerse,
      ImageView audioPreviousVerseIcon, TextView audioPreviousVerseLabel,
      ConstraintLayout audioSettingsControlsWrapper, LinearLayout audioTopBar,
      ImageView audioVoicesButton, Slider audioVolumeSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBufferingView = audioBufferingView;
    this.audioCastButton = audioCastButton;
    this.audioClose = audioClose;
    this.audioControlsButton = audioControlsButton;
    this.audioMetadataBulletSeparator = audioMetadataBulletSeparator;
    this.audioMetadataLayout = audioMetadataLayout;
    this.audioMetadataVerse = audioMetadataVerse;
    this.audioMetadataVoice = audioMetadataVoice;
    this.audioNextVerse = audioNextVerse;
    this.audioNextVerseIcon = audioNextVerseIcon;
    this.audioNextVerseLabel = audioNextVerseLabel;
    this.audioPlayButton = audioPlayButton;
    this.audioPlaybackControlsWrapper = audioPlaybackControlsWrapper;
    this.audioPlaybackRoot = audioPlaybackRoot;
    this.audioPreviousVerse = audioPreviousVerse;
    this.audioPreviousVerseIcon = audioPreviousVerseIcon;
    this.audioPreviousVerseLabel = audioPreviousVerseLabel;
    this.audioSettingsControlsWrapper = audioSettingsControlsWrapper;
    this.audioTopBar = audioTopBar;
    this.audioVoicesButton = audioVoicesButton;
    this.audioVolumeSlider = audioVolumeSlider;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the view changes are
   * applied on a later binding pass, not inside this call.
   */
  public abstract void setViewModel(@Nullable BibleViewModel viewModel);

  /**
   * Returns the model last passed to setViewModel, or null before any call.
   */
  @Nullable
  public BibleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component; when attachToRoot is true the inflated views are added
   * to root before the binding is returned.
   */
  @NonNull
  public static AudioPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  @CheckResult
  public static AudioPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.audio_playback through ViewDataBinding.inflateInternal, which creates the
    // binding class tied to that layout and returns it cast to this type.
    return ViewDataBinding.<AudioPlaybackBinding>inflateInternal(inflater, R.layout.audio_playback, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so the hierarchy comes back detached.
   */
  @NonNull
  public static AudioPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  @CheckResult
  public static AudioPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, which gives the same result as the
    // three-argument overload with no root.
    return ViewDataBinding.<AudioPlaybackBinding>inflateInternal(inflater, R.layout.audio_playback, null, false, component);
  }

  /**
   * Wraps a view already inflated from audio_playback instead of inflating a new one.
   */
  @NonNull
  public static AudioPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  @CheckResult
  public static AudioPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to the base bind call selects the binding class, and the cast assumes
    // the view came from that layout.
    return (AudioPlaybackBinding)bind(component, view, R.layout.audio_playback);
  }
}
