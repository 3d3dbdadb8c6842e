/*
 * Holds typed references to the views of the audio voices dialog layout and gives static ways to
 * obtain them. Callers can inflate R.layout.audio_voices_dialog or bind a view tree that is
 * already inflated. Every inflate and bind overload ends in a ViewDataBinding base method, which
 * builds the concrete binding and passes the nine views into the protected constructor. The
 * overloads without a component argument supply DataBindingUtil's default component. The view
 * fields are final, so a binding instance always refers to the single tree it was created for.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetra.esv.R;

public abstract class AudioVoicesDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioVoicesMoreSoon;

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

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Only stores the views it is handed; _localFieldCount goes to the base class, which uses it to
   * size its tracking of observed fields.
   */
  protected AudioVoicesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static AudioVoicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated tree is added to root as
    // a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioVoicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the base class constructs, so it must match the
    // layout this class describes.
    return ViewDataBinding.<AudioVoicesDialogBinding>inflateInternal(inflater, R.layout.audio_voices_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AudioVoicesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioVoicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree (null root, not attached), so the caller must add getRoot() to a
    // parent itself.
    return ViewDataBinding.<AudioVoicesDialogBinding>inflateInternal(inflater, R.layout.audio_voices_dialog, null, false, component);
  }

  public static AudioVoicesDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioVoicesDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of an audio_voices_dialog tree, because the
    // base bind looks up the binding class by this layout id.
    return (AudioVoicesDialogBinding)bind(component, view, R.layout.audio_voices_dialog);
  }
}
