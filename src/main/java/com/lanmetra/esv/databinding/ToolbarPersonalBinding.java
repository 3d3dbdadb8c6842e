/*
 * Gives typed access to the views of the toolbar_personal layout: the toolbar, its title, a cancel
 * button and a done button. The static inflate overloads build the view tree through
 * ViewDataBinding and the bind overloads wrap an existing one; the overloads without a component
 * pass DataBindingUtil's default component on to those that take one. HistoryFragmentBinding holds
 * one of these for its included toolbar, and ToolbarPersonalBindingImpl supplies the views to the
 * constructor.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

/**
 * Base binding for toolbar_personal, the toolbar the favorites, highlights, history and notes
 * lists include: a cancel button, a title and a done button.
 */
public abstract class ToolbarPersonalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  protected ToolbarPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton, TextView doneButton, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated toolbar is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ToolbarPersonalBinding>inflateInternal(inflater, R.layout.toolbar_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the toolbar gets no layout params from one until it is added to a view group.
    return ViewDataBinding.<ToolbarPersonalBinding>inflateInternal(inflater, R.layout.toolbar_personal, null, false, component);
  }

  public static ToolbarPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast fails with a ClassCastException when the view belongs to a binding of another
    // layout.
    return (ToolbarPersonalBinding)bind(component, view, R.layout.toolbar_personal);
  }
}
