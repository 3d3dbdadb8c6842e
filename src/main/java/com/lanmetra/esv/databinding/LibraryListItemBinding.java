/*
 * Declares typed handles for a library list row: an image button, the item container and a
 * progress bar. It also holds two bindable variables, a LibraryViewModel and the LibraryItem the
 * row shows. Static factories inflate or bind R.layout.library_list_item, and the setters that
 * store the variables and schedule a rebind are left abstract.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;
import com.lanmetra.esv.library.domain.model.LibraryItem;
import com.lanmetra.esv.ui.library.LibraryViewModel;

public abstract class LibraryListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final FrameLayout libraryItemContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is null until setViewmodel is called.
   */
  @Bindable
  protected LibraryViewModel mViewmodel;

  /**
   * This is null until setLibraryItem is called.
   */
  @Bindable
  protected LibraryItem mLibraryItem;

  /**
   * The three views arrive already cast, and _localFieldCount is the number of observables the
   * base class tracks.
   */
  protected LibraryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton, FrameLayout libraryItemContainer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.libraryItemContainer = libraryItemContainer;
    this.progressBar = progressBar;
  }

  /**
   * An implementation must store the value in mViewmodel and request a rebind.
   */
  public abstract void setViewmodel(@Nullable LibraryViewModel viewmodel);

  @Nullable
  public LibraryViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * An implementation must store the value in mLibraryItem and request a rebind.
   */
  public abstract void setLibraryItem(@Nullable LibraryItem libraryItem);

  @Nullable
  public LibraryItem getLibraryItem() {
    return mLibraryItem;
  }

  @NonNull
  public static LibraryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LibraryListItemBinding>inflateInternal(inflater, R.layout.library_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LibraryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the row gets no parent layout parameters.
    return ViewDataBinding.<LibraryListItemBinding>inflateInternal(inflater, R.layout.library_list_item, null, false, component);
  }

  public static LibraryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibraryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a row view that is already inflated; the cast assumes the view came from
    // library_list_item.
    return (LibraryListItemBinding)bind(component, view, R.layout.library_list_item);
  }
}
