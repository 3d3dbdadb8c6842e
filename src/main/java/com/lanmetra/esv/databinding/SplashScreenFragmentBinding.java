/*
 * Wraps the splash screen's root FrameLayout in a ViewBinding; the binding holds no child views,
 * only the root. Both inflate overloads end in bind.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetra.esv.R;

/**
 * View binding for R.layout.splash_screen_fragment: the root only.
 */
public final class SplashScreenFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SplashScreenFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added by hand, so it is always the returned view;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.splash_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The null check gives a named exception; the cast throws ClassCastException if the view is
    // not a FrameLayout.
    return new SplashScreenFragmentBinding((FrameLayout) rootView);
  }
}
