/*
 * Wraps the tutorial screen's root LinearLayout, its ViewPager, the TabLayout of dots and a cancel
 * text view in a ViewBinding. inflate inflates without attaching, adds the root to the parent
 * itself when asked and passes the tree to bind. bind looks the three views up in turn and stops
 * at the first one missing.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanmetra.esv.R;

/**
 * View binding for R.layout.tutorial_fragment: the cancel button, the pager and its dots.
 */
public final class TutorialFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView topCancelButton;

  private TutorialFragmentBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull TabLayout tabDots, @NonNull TextView topCancelButton) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabDots = tabDots;
    this.topCancelButton = topCancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets it supply layout params while the root stays the
    // returned view.
    View root = inflater.inflate(R.layout.tutorial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragmentBinding bind(@NonNull View rootView) {
    // The ids of the views the binding holds; a missing one names itself in the exception.
    int id;
    // Every failed lookup breaks out of this block to the single throw below; id then holds the id
    // that failed.
    missingId: {
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.tab_dots;
      TabLayout tabDots = rootView.findViewById(id);
      if (tabDots == null) {
        break missingId;
      }
      id = R.id.top_cancel_button;
      TextView topCancelButton = rootView.findViewById(id);
      if (topCancelButton == null) {
        break missingId;
      }
      // Reached only when all three views were found; returning here skips the throw.
      return new TutorialFragmentBinding((LinearLayout) rootView, pager, tabDots, topCancelButton);
    }
    // Example: pager found but tab_dots missing leaves id at R.id.tab_dots, so the message names
    // tab_dots and not top_cancel_button, which was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
