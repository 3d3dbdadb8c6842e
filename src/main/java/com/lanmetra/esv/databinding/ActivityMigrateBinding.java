/*
 * Holds typed references to the eight views of the activity_migrate layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in a ViewDataBinding helper keyed by R.layout.activity_migrate, which returns the concrete
 * subclass with all view fields filled. Overloads without a component argument pass
 * DataBindingUtil's default component, and the deprecated overloads let the caller pass one.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public abstract class ActivityMigrateBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final Button migrateButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout syncingProgress;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView wait;

  /**
   * Protected so that only a subclass that has already found each view can build the binding; the
   * super call records the root and the observed-field count before the fields are set.
   */
  protected ActivityMigrateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteButton, RelativeLayout firstLayout, Button migrateButton,
      ProgressBar progressBar, RelativeLayout syncingProgress, TextView textOne, TextView textTwo,
      TextView wait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.firstLayout = firstLayout;
    this.migrateButton = migrateButton;
    this.progressBar = progressBar;
    this.syncingProgress = syncingProgress;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.wait = wait;
  }

  @NonNull
  public static ActivityMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater's rule: with attachToRoot true the new view is added to root, with
    // false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMigrateBinding>inflateInternal(inflater, R.layout.activity_migrate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMigrateBinding>inflateInternal(inflater, R.layout.activity_migrate, null, false, component);
  }

  public static ActivityMigrateBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_migrate, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMigrateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper building the binding registered for R.layout.activity_migrate.
    return (ActivityMigrateBinding)bind(component, view, R.layout.activity_migrate);
  }
}
