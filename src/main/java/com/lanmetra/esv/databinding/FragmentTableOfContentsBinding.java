/*
 * Holds the table of contents layout's buffer, list and root views as public final fields,
 * together with a bindable activity view model. The generated subclass builds it from three mapped
 * slots and implements setActivityViewModel, so the model's anchored flag can drive the buffer.
 * The static inflate and bind calls obtain the binding for fragment_table_of_contents with the
 * default component.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.SingleActivityViewModel;

/**
 * Binding for the table of contents of a library item (its resource groups);
 * the activity view model's anchored flag shows the bottom buffer.
 */
public abstract class FragmentTableOfContentsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBufferView;

  /**
   * Filled from slot 2; the binding does not populate the list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Read back through getActivityViewModel, which returns null until the model is set.
   */
  @Bindable
  protected SingleActivityViewModel mActivityViewModel;

  /**
   * The subclass passes local field count 1, for the anchored LiveData.
   */
  protected FragmentTableOfContentsBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomBufferView, RecyclerView list, LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBufferView = bottomBufferView;
    this.list = list;
    this.mainLayout = mainLayout;
  }

  public abstract void setActivityViewModel(@Nullable SingleActivityViewModel activityViewModel);

  @Nullable
  public SingleActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static FragmentTableOfContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<FragmentTableOfContentsBinding>inflateInternal(inflater, R.layout.fragment_table_of_contents, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTableOfContentsBinding bind(@NonNull View view) {
    return (FragmentTableOfContentsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_table_of_contents);
  }
}
