/*
 * Ties the views of the cross-reference popup layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only when all are found. The first absent one ends the lookup with a
 * NullPointerException naming its resource. The root fills two fields, so getRoot and
 * crossrefPopupBackground return the same view.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanmetra.esv.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of R.layout.fragment_crossref_popup: one field per view with an id, the root being
 * the dimmed background.
 */
public final class FragmentCrossrefPopupBinding implements ViewBinding {
  /**
   * Same object as crossrefPopupBackground; held apart so getRoot can return it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final RelativeLayout crossrefPopupBackground;

  @NonNull
  public final RecyclerView crossrefRecyclerView;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final LinearLayout holderLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView leftLocationText;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView rightLocationText;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final LinearLayout transitionsContainer;

  /**
   * Private: instances come only from bind, which has already found every view.
   */
  private FragmentCrossrefPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelButton, @NonNull RelativeLayout crossrefPopupBackground,
      @NonNull RecyclerView crossrefRecyclerView, @NonNull ImageView expandButton,
      @NonNull LinearLayout holderLayout, @NonNull LinearLayout leftLayout,
      @NonNull TextView leftLocationText, @NonNull LinearLayout rightLayout,
      @NonNull TextView rightLocationText, @NonNull TextView textContent,
      @NonNull LinearLayout transitionsContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.crossrefPopupBackground = crossrefPopupBackground;
    this.crossrefRecyclerView = crossrefRecyclerView;
    this.expandButton = expandButton;
    this.holderLayout = holderLayout;
    this.leftLayout = leftLayout;
    this.leftLocationText = leftLocationText;
    this.rightLayout = rightLayout;
    this.rightLocationText = rightLocationText;
    this.textContent = textContent;
    this.transitionsContainer = transitionsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrossrefPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrossrefPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attach is false, so adding happens only in the
    // next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_crossref_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrossrefPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view not found, such as
    // R.id.holder_layout when that child is absent, and control jumps to the throw.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById searches below the root, so a view is found at any depth under it.
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is the background itself and needs no lookup; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout crossrefPopupBackground = (RelativeLayout) rootView;

      id = R.id.crossref_recycler_view;
      RecyclerView crossrefRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (crossrefRecyclerView == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.holder_layout;
      LinearLayout holderLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderLayout == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_location_text;
      TextView leftLocationText = ViewBindings.findChildViewById(rootView, id);
      if (leftLocationText == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_location_text;
      TextView rightLocationText = ViewBindings.findChildViewById(rootView, id);
      if (rightLocationText == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.transitions_container;
      LinearLayout transitionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (transitionsContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new FragmentCrossrefPopupBinding((RelativeLayout) rootView, cancelButton,
          crossrefPopupBackground, crossrefRecyclerView, expandButton, holderLayout, leftLayout,
          leftLocationText, rightLayout, rightLocationText, textContent, transitionsContainer);
    }
    // getResourceName gives the full name, ending in id/expand_button for that view, so the
    // message shows which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
