/*
 * Abstract data-binding class for the library home layout: a concrete subclass supplies
 * setActivityViewModel, while inflate and bind go through ViewDataBinding with the default binding
 * component. The three view fields are fixed at construction; the view model is the one variable
 * and may be null.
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

import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.SingleActivityViewModel;

/**
 * Binding for the library home: one section per kind of item;
 * the activity view model's anchored flag shows the bottom buffer.
 */
public abstract class FragmentLibraryHomeBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBufferView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Read by the layout's expressions; null until setActivityViewModel is called.
   */
  @Bindable
  protected SingleActivityViewModel mActivityViewModel;

  protected FragmentLibraryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomBufferView, LinearLayout container, LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBufferView = bottomBufferView;
    this.container = container;
    this.mainLayout = mainLayout;
  }

  /**
   * The getter only returns mActivityViewModel, so the subclass must store the value there for it
   * to be seen.
   */
  public abstract void setActivityViewModel(@Nullable SingleActivityViewModel activityViewModel);

  @Nullable
  public SingleActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static FragmentLibraryHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view binding above, attachToRoot goes straight to the inflater, so the root is
    // attached there when true.
    return ViewDataBinding.<FragmentLibraryHomeBinding>inflateInternal(inflater, R.layout.fragment_library_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibraryHomeBinding bind(@NonNull View view) {
    // Casts the binding for this view and layout; the view must be the root of
    // fragment_library_home.
    return (FragmentLibraryHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_library_home);
  }
}
