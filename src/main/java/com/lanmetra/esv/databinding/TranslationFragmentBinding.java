/*
 * Wraps the translation screen's root LinearLayout and its back button in a ViewBinding. inflate
 * inflates without attaching, adds the root to the parent itself when asked and hands the tree to
 * bind, which looks up the button and fails at once if it is absent.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetra.esv.R;

/**
 * View binding for R.layout.translation_fragment: the back button over the translation text.
 */
public final class TranslationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  private TranslationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no parent-less overload here; pass a null parent with attachToParent false for one.
    View root = inflater.inflate(R.layout.translation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.back_button;
    ImageView backButton = rootView.findViewById(id);
    if (backButton == null) {
      // getResourceName turns the numeric id into its resource name so the message names the
      // missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TranslationFragmentBinding((LinearLayout) rootView, backButton);
  }
}
