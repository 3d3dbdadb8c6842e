/*
 * Declares the library item layout's buffer, loading indicator, root and view wrapper as public
 * final fields, plus a bindable activity view model. A generated subclass supplies the views and
 * implements setActivityViewModel, and a change of model drives the buffer. The static inflate and
 * bind calls create or attach the binding for fragment_library_item with the default component.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.SingleActivityViewModel;

/**
 * Binding for the content of a library item (notes and resource buttons for the current chapter);
 * the activity view model's anchored flag shows the bottom buffer.
 */
public abstract class FragmentLibraryItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBufferView;

  /**
   * Not bound to data by this class; callers reach it through this field.
   */
  @NonNull
  public final ProgressBar loadingCircle;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout viewCreatorWrapper;

  /**
   * Null until setActivityViewModel runs, and until then the getter returns null.
   */
  @Bindable
  protected SingleActivityViewModel mActivityViewModel;

  protected FragmentLibraryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomBufferView, ProgressBar loadingCircle, LinearLayout mainLayout, LinearLayout viewCreatorWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBufferView = bottomBufferView;
    this.loadingCircle = loadingCircle;
    this.mainLayout = mainLayout;
    this.viewCreatorWrapper = viewCreatorWrapper;
  }

  public abstract void setActivityViewModel(@Nullable SingleActivityViewModel activityViewModel);

  @Nullable
  public SingleActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static FragmentLibraryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case the view is inflated without a parent.
    return ViewDataBinding.<FragmentLibraryItemBinding>inflateInternal(inflater, R.layout.fragment_library_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibraryItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return (FragmentLibraryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_library_item);
  }
}
