/*
 * Declares typed handles for the reading plan settings layout (two Switch controls and a
 * GothamMediumTextView) and static factories that inflate fragment_reading_plan_settings or bind
 * an already inflated view. No binding variables are declared, so the switches are read and set
 * directly through these fields.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;
import com.lanmetra.esv.views.telvebex.GothamMediumTextView;

public abstract class FragmentReadingPlanSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Switch completeSwitch;

  @NonNull
  public final Switch hasContextSwitch;

  @NonNull
  public final GothamMediumTextView textView;

  /**
   * Receives the three views from the implementing subclass. Both switches share one type, so
   * their argument order must match the field order or the handles would point at the wrong
   * switch.
   */
  protected FragmentReadingPlanSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch completeSwitch, Switch hasContextSwitch,
      GothamMediumTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeSwitch = completeSwitch;
    this.hasContextSwitch = hasContextSwitch;
    this.textView = textView;
  }

  @NonNull
  public static FragmentReadingPlanSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When root is given it supplies layout parameters, and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingPlanSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReadingPlanSettingsBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReadingPlanSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingPlanSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view itself.
    return ViewDataBinding.<FragmentReadingPlanSettingsBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_settings, null, false, component);
  }

  public static FragmentReadingPlanSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadingPlanSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for a view already inflated from fragment_reading_plan_settings; the
    // cast relies on that layout mapping to this class.
    return (FragmentReadingPlanSettingsBinding)bind(component, view, R.layout.fragment_reading_plan_settings);
  }
}
