/*
 * Holds typed references to the ten views of the search fragment layout, R.layout.fragment_search.
 * It offers static inflate and bind entry points that all route through ViewDataBinding, which
 * picks the concrete binding by layout id and passes the views into the protected constructor.
 * Overloads that take no component use DataBindingUtil's default component. Each field is final
 * and non-null, so code using a binding can reach the toolbar, search view, list and progress bar
 * of the single tree it was created for.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetra.esv.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout doneButton;

  @NonNull
  public final ImageView doneImageView;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView mainListView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout searchBackground;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final RelativeLayout searchToolbarLayout;

  @NonNull
  public final SearchView searchView;

  /**
   * Assigns each view once; the parameter order here is the order the concrete binding must follow
   * when it passes views up.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout doneButton, ImageView doneImageView, FrameLayout frameBottom,
      RelativeLayout mainLayout, RecyclerView mainListView, ProgressBar progressBar,
      RelativeLayout searchBackground, Toolbar searchToolbar, RelativeLayout searchToolbarLayout,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.doneImageView = doneImageView;
    this.frameBottom = frameBottom;
    this.mainLayout = mainLayout;
    this.mainListView = mainListView;
    this.progressBar = progressBar;
    this.searchBackground = searchBackground;
    this.searchToolbar = searchToolbar;
    this.searchToolbarLayout = searchToolbarLayout;
    this.searchView = searchView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; with attachToRoot true the new tree is added to root as
    // a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id is what makes the base class build a FragmentSearchBinding rather than
    // another binding type.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, so the returned tree has no parent until the caller adds
    // getRoot() somewhere.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a fragment_search tree, since the base bind
    // selects the binding by this layout id.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
