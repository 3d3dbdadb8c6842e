/*
 * Holds typed references to the eight views of the audio_voice_profile_dialog layout, and provides
 * static factories that inflate that layout or bind an existing view of it. No model variable is
 * declared, so this type exposes only view fields, which the concrete subclass supplies through
 * the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and then take the same path as the deprecated overloads
 * that accept one.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

/**
 * Abstract; instances come from the subclass that the factories create.
 */
public abstract class AudioVoiceProfileDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout playPauseSample;

  @NonNull
  public final ImageView playPauseSampleIcon;

  @NonNull
  public final TextView playPauseSampleText;

  @NonNull
  public final TextView speakerBio;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final ImageView speakerPhoto;

  /**
   * Root of the layout, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout windowWrapper;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed. Each
   * view is stored as given.
   */
  protected AudioVoiceProfileDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, LinearLayout playPauseSample,
      ImageView playPauseSampleIcon, TextView playPauseSampleText, TextView speakerBio,
      TextView speakerName, ImageView speakerPhoto, ConstraintLayout windowWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.playPauseSample = playPauseSample;
    this.playPauseSampleIcon = playPauseSampleIcon;
    this.playPauseSampleText = playPauseSampleText;
    this.speakerBio = speakerBio;
    this.speakerName = speakerName;
    this.speakerPhoto = speakerPhoto;
    this.windowWrapper = windowWrapper;
  }

  /**
   * When attachToRoot is true, the inflated views are added to root before the binding is
   * returned.
   */
  @NonNull
  public static AudioVoiceProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AudioVoiceProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.audio_voice_profile_dialog through ViewDataBinding.inflateInternal, which
    // builds the binding class tied to that layout.
    return ViewDataBinding.<AudioVoiceProfileDialogBinding>inflateInternal(inflater, R.layout.audio_voice_profile_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view.
   */
  @NonNull
  public static AudioVoiceProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AudioVoiceProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the dialog view comes back detached for the
    // caller to place.
    return ViewDataBinding.<AudioVoiceProfileDialogBinding>inflateInternal(inflater, R.layout.audio_voice_profile_dialog, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating again.
   */
  @NonNull
  public static AudioVoiceProfileDialogBinding bind(@NonNull View view) {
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
  public static AudioVoiceProfileDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to the base bind call selects the binding class, and the cast assumes
    // the view came from that layout.
    return (AudioVoiceProfileDialogBinding)bind(component, view, R.layout.audio_voice_profile_dialog);
  }
}
