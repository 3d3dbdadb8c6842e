/*
 * Holds typed references to the nine views of the audio_voices_fragment layout, among them a
 * RecyclerView and a ContentLoadingProgressBar. Static factories either inflate that layout or
 * bind an existing view of it. The protected constructor only stores the views it is handed;
 * filling them is left to a subclass. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and then take the same path as the deprecated overloads
 * that accept one.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetra.esv.R;

/**
 * No bindable variable is declared, so this binding exposes only views.
 */
public abstract class AudioVoicesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioVoicesMoreSoon;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView audioVoicesRecyclerView;

  @NonNull
  public final TextView changeVoice;

  @NonNull
  public final TextView changeVoiceDesc;

  @NonNull
  public final ImageView closeVoices;

  @NonNull
  public final ImageView imageView;

  /**
   * ContentLoadingProgressBar delays its show and hide calls, so brief loads avoid a flicker.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Stores each view unchanged; the superclass receives the root and the count of observable
   * slots.
   */
  protected AudioVoicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioVoicesMoreSoon, RecyclerView audioVoicesRecyclerView, TextView changeVoice,
      TextView changeVoiceDesc, ImageView closeVoices, ImageView imageView,
      ContentLoadingProgressBar loadingProgress, ConstraintLayout titleBar, FrameLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioVoicesMoreSoon = audioVoicesMoreSoon;
    this.audioVoicesRecyclerView = audioVoicesRecyclerView;
    this.changeVoice = changeVoice;
    this.changeVoiceDesc = changeVoiceDesc;
    this.closeVoices = closeVoices;
    this.imageView = imageView;
    this.loadingProgress = loadingProgress;
    this.titleBar = titleBar;
    this.topBar = topBar;
  }

  /**
   * When attachToRoot is true, the inflated views are added to root before the binding is
   * returned.
   */
  @NonNull
  public static AudioVoicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AudioVoicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.audio_voices_fragment through ViewDataBinding.inflateInternal, which
    // builds the binding class tied to that layout.
    return ViewDataBinding.<AudioVoicesFragmentBinding>inflateInternal(inflater, R.layout.audio_voices_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view hierarchy comes back detached.
   */
  @NonNull
  public static AudioVoicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AudioVoicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give the same result as the three-argument overload
    // with no root.
    return ViewDataBinding.<AudioVoicesFragmentBinding>inflateInternal(inflater, R.layout.audio_voices_fragment, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating again.
   */
  @NonNull
  public static AudioVoicesFragmentBinding bind(@NonNull View view) {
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
  public static AudioVoicesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to the base bind call selects the binding class, and the cast assumes
    // the view came from that layout.
    return (AudioVoicesFragmentBinding)bind(component, view, R.layout.audio_voices_fragment);
  }
}
