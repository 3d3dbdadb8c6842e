/*
 * Declares the binding for the full reading plan list layout: a bottom buffer view and a
 * RecyclerView, plus the activity view model variable the layout reads. The subclass implements
 * setActivityViewModel, and static factories inflate the layout or bind an existing view through
 * the data binding base class.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.SingleActivityViewModel;

public abstract class FragmentReadingPlanListFullBinding extends ViewDataBinding {
  @Bindable
  protected SingleActivityViewModel mActivityViewModel;

  @NonNull
  public final View bottomBufferView;

  @NonNull
  public final RecyclerView list;

  protected FragmentReadingPlanListFullBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomBufferView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBufferView = bottomBufferView;
    this.list = list;
  }

  /**
   * The shown subclass stores the model, marks it dirty and schedules a rebind, so the bottom
   * buffer's visibility follows the model's anchored value.
   */
  public abstract void setActivityViewModel(@Nullable SingleActivityViewModel activityViewModel);

  @Nullable
  public SingleActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static FragmentReadingPlanListFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When root is given it supplies layout parameters, and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingPlanListFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReadingPlanListFullBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_list_full, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReadingPlanListFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingPlanListFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates fragment_reading_plan_list_full with no parent and without attaching.
    return ViewDataBinding.<FragmentReadingPlanListFullBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_list_full, null, false, component);
  }

  public static FragmentReadingPlanListFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadingPlanListFullBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for a view already inflated from fragment_reading_plan_list_full; the
    // cast relies on that layout mapping to this class.
    return (FragmentReadingPlanListFullBinding)bind(component, view, R.layout.fragment_reading_plan_list_full);
  }
}
