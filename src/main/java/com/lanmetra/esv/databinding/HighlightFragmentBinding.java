/*
 * Declares the highlight list screen's views as public final fields and offers inflate and bind
 * entry points. Each short overload fills in DataBindingUtil's default component and calls the
 * deprecated overload that takes an explicit component. That overload goes to
 * ViewDataBinding.inflateInternal or bind with layout highlight_fragment. The subclass supplies
 * the views from its mapped bindings array through the protected constructor, so each field is set
 * once and never reassigned.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetra.esv.R;

/**
 * Base binding for highlight_fragment. It exposes the sort option text views, the list, and an
 * included personal toolbar binding.
 */
public abstract class HighlightFragmentBinding extends ViewDataBinding {

  /**
   * Filled from slot 9 of the subclass's mapped bindings.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Slot 3; like the other plain views, it is found by id.
   */
  @NonNull
  public final TextView countTextView;

  /**
   * This is an included layout, so it is exposed as its own binding and not as a raw view.
   */
  @NonNull
  public final ToolbarPersonalBinding highlightToolbar;

  /**
   * Slot 10, the last of the mapped slots.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Holds the root view, slot 0 of the mapped bindings.
   */
  @NonNull
  public final RelativeLayout newsListLayout;

  @NonNull
  public final TextView sortBy;

  /**
   * The four sort text views come from slots 5 to 8: gen-rev 5, rev-gen 6, oldest 7, newest 8.
   */
  @NonNull
  public final TextView sortGenRevTextView;

  @NonNull
  public final TextView sortNewestTextView;

  @NonNull
  public final TextView sortOldestTextView;

  @NonNull
  public final TextView sortRevGenTextView;

  /**
   * _localFieldCount is 1 in the subclass. That single observed field is the included toolbar
   * binding.
   */
  protected HighlightFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, TextView countTextView, ToolbarPersonalBinding highlightToolbar,
      RecyclerView list, RelativeLayout newsListLayout, TextView sortBy, TextView sortGenRevTextView,
      TextView sortNewestTextView, TextView sortOldestTextView, TextView sortRevGenTextView) {
    // The base class sizes its observer slots from _localFieldCount before these fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.countTextView = countTextView;
    this.highlightToolbar = highlightToolbar;
    this.list = list;
    this.newsListLayout = newsListLayout;
    this.sortBy = sortBy;
    this.sortGenRevTextView = sortGenRevTextView;
    this.sortNewestTextView = sortNewestTextView;
    this.sortOldestTextView = sortOldestTextView;
    this.sortRevGenTextView = sortRevGenTextView;
  }

  @NonNull
  public static HighlightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads all pass DataBindingUtil's default component to the deprecated overloads
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighlightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates highlight_fragment, optionally attaching it to root.
    return ViewDataBinding.<HighlightFragmentBinding>inflateInternal(inflater, R.layout.highlight_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HighlightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighlightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from a parent are not applied.
    return ViewDataBinding.<HighlightFragmentBinding>inflateInternal(inflater, R.layout.highlight_fragment, null, false, component);
  }

  public static HighlightFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated highlight_fragment view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws a ClassCastException if the view did not come from highlight_fragment.
   */
  @Deprecated
  public static HighlightFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HighlightFragmentBinding)bind(component, view, R.layout.highlight_fragment);
  }
}
