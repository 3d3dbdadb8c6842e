/*
 * Defines the binding type for the activity_single layout, exposing its views as final, non-null
 * fields filled once by the constructor. The inflate overloads create the view hierarchy from
 * R.layout.activity_single through ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * hierarchy that already exists. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking forms, so
 * each path ends in one of two calls that carry the layout id.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lanmetra.esv.R;

/**
 * Abstract so that a concrete subclass supplies the view lookup and binding logic; callers reach
 * it through the static inflate and bind methods.
 */
public abstract class ActivitySingleBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView bibleScreenFragment;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FragmentContainerView bottomSheetFragmentHost;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final LinearLayout bottomSheetTopbar;

  @NonNull
  public final View bottomSheetTopbarTopDivider;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ConstraintLayout singleActivity;

  @NonNull
  public final CoordinatorLayout slidingLayout;

  /**
   * _localFieldCount is passed straight to ViewDataBinding to size its tracking of observed
   * fields; every view reference is stored once here and never reassigned.
   */
  protected ActivitySingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView bibleScreenFragment, LinearLayout bottomSheet,
      FragmentContainerView bottomSheetFragmentHost, TextView bottomSheetTitle,
      LinearLayout bottomSheetTopbar, View bottomSheetTopbarTopDivider, ImageView cancelButton,
      ImageView doneButton, ImageView dragHandle, ConstraintLayout singleActivity,
      CoordinatorLayout slidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bibleScreenFragment = bibleScreenFragment;
    this.bottomSheet = bottomSheet;
    this.bottomSheetFragmentHost = bottomSheetFragmentHost;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomSheetTopbar = bottomSheetTopbar;
    this.bottomSheetTopbarTopDivider = bottomSheetTopbarTopDivider;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.dragHandle = dragHandle;
    this.singleActivity = singleActivity;
    this.slidingLayout = slidingLayout;
  }

  /**
   * With a non-null root, the parent supplies layout parameters for the inflated root view;
   * attachToRoot decides whether it is also added to that parent.
   */
  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends up here or in the no-parent variant below; both inflate
    // R.layout.activity_single.
    return ViewDataBinding.<ActivitySingleBinding>inflateInternal(inflater, R.layout.activity_single, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, which suits an activity that passes the binding's root to
   * setContentView.
   */
  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned hierarchy is detached and the
    // caller must attach it.
    return ViewDataBinding.<ActivitySingleBinding>inflateInternal(inflater, R.layout.activity_single, null, false, component);
  }

  /**
   * The view must be the root of an activity_single hierarchy; it is bound with the default
   * component.
   */
  public static ActivitySingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if binding this view under R.layout.activity_single yields an
    // ActivitySingleBinding.
    return (ActivitySingleBinding)bind(component, view, R.layout.activity_single);
  }
}
