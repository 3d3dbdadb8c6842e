/*
 * Declares typed handles to the answers layout's views and its activity view-model variable, plus
 * static factories that inflate or bind that layout. Each overload without a component passes
 * DataBindingUtil's default component to the matching deprecated overload, which calls
 * inflateInternal or bind with R.layout.ktb_answers_layout. Storing the view model and scheduling
 * a rebind is left to the abstract setter.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.SingleActivityViewModel;

public abstract class KtbAnswersLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBufferView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * This is null until setActivityViewModel is called, and it is read back through
   * getActivityViewModel.
   */
  @Bindable
  protected SingleActivityViewModel mActivityViewModel;

  /**
   * The views arrive already cast from the inflated hierarchy, and _localFieldCount tells the base
   * class how many observables it tracks.
   */
  protected KtbAnswersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBufferView, LinearLayout container, ImageView imageView,
      LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBufferView = bottomBufferView;
    this.container = container;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
  }

  /**
   * An implementation must store the value in mActivityViewModel and request a rebind, or the
   * layout will keep showing the old state.
   */
  public abstract void setActivityViewModel(@Nullable SingleActivityViewModel activityViewModel);

  @Nullable
  public SingleActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static KtbAnswersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtbAnswersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KtbAnswersLayoutBinding>inflateInternal(inflater, R.layout.ktb_answers_layout, root, attachToRoot, component);
  }

  @NonNull
  public static KtbAnswersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtbAnswersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view gets no layout parameters from
    // a parent.
    return ViewDataBinding.<KtbAnswersLayoutBinding>inflateInternal(inflater, R.layout.ktb_answers_layout, null, false, component);
  }

  public static KtbAnswersLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KtbAnswersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // ktb_answers_layout.
    return (KtbAnswersLayoutBinding)bind(component, view, R.layout.ktb_answers_layout);
  }
}
