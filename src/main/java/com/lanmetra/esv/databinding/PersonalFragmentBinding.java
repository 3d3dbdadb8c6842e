/*
 * Holds typed references to the views of the personal_fragment layout, so callers reach each view
 * through a field. The static inflate overloads inflate R.layout.personal_fragment through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that is already
 * inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one. The protected constructor only stores the
 * views it is given, so a subclass such as PersonalFragmentBindingImpl must resolve every view and
 * pass them in parameter order.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

/**
 * Declared abstract; PersonalFragmentBindingImpl looks the views up and passes them to the
 * protected constructor.
 */
public abstract class PersonalFragmentBinding extends ViewDataBinding {
  /**
   * The red, blue and gold bookmark entries each have three views: an ImageView, a TextView and a
   * RelativeLayout wrapper.
   */
  @NonNull
  public final ImageView bookmarkBlue;

  @NonNull
  public final TextView bookmarkBlueText;

  @NonNull
  public final RelativeLayout bookmarkBlueWrapper;

  @NonNull
  public final ImageView bookmarkGold;

  @NonNull
  public final TextView bookmarkGoldText;

  @NonNull
  public final RelativeLayout bookmarkGoldWrapper;

  @NonNull
  public final LinearLayout bookmarkLayoutWrapper;

  @NonNull
  public final ImageView bookmarkRed;

  @NonNull
  public final TextView bookmarkRedText;

  @NonNull
  public final RelativeLayout bookmarkRedWrapper;

  @NonNull
  public final RelativeLayout doneButton;

  @NonNull
  public final ImageView doneImageView;

  @NonNull
  public final RelativeLayout favoriteImage;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout highlightImage;

  @NonNull
  public final RelativeLayout highlightLayout;

  @NonNull
  public final RelativeLayout historyImage;

  @NonNull
  public final RelativeLayout historyLayout;

  /**
   * The root view; the Impl fills this from bindings[0], the root slot.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout noteImage;

  @NonNull
  public final RelativeLayout noteLayout;

  @NonNull
  public final Toolbar personalToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout signInImage;

  @NonNull
  public final RelativeLayout signInLayout;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final RelativeLayout syncingProgress;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView wait;

  /**
   * Parameters follow alphabetical field order, not layout order. Many share a type, such as the
   * RelativeLayouts, so two swapped arguments still compile and bind the wrong view.
   */
  protected PersonalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookmarkBlue, TextView bookmarkBlueText, RelativeLayout bookmarkBlueWrapper,
      ImageView bookmarkGold, TextView bookmarkGoldText, RelativeLayout bookmarkGoldWrapper,
      LinearLayout bookmarkLayoutWrapper, ImageView bookmarkRed, TextView bookmarkRedText,
      RelativeLayout bookmarkRedWrapper, RelativeLayout doneButton, ImageView doneImageView,
      RelativeLayout favoriteImage, RelativeLayout favoriteLayout, TextView headerTitle,
      RelativeLayout highlightImage, RelativeLayout highlightLayout, RelativeLayout historyImage,
      RelativeLayout historyLayout, RelativeLayout mainLayout, RelativeLayout noteImage,
      RelativeLayout noteLayout, Toolbar personalToolbar, ProgressBar progressBar,
      RelativeLayout signInImage, RelativeLayout signInLayout, TextView signInText,
      RelativeLayout syncingProgress, RelativeLayout toolbarLayout, TextView wait) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkBlue = bookmarkBlue;
    this.bookmarkBlueText = bookmarkBlueText;
    this.bookmarkBlueWrapper = bookmarkBlueWrapper;
    this.bookmarkGold = bookmarkGold;
    this.bookmarkGoldText = bookmarkGoldText;
    this.bookmarkGoldWrapper = bookmarkGoldWrapper;
    this.bookmarkLayoutWrapper = bookmarkLayoutWrapper;
    this.bookmarkRed = bookmarkRed;
    this.bookmarkRedText = bookmarkRedText;
    this.bookmarkRedWrapper = bookmarkRedWrapper;
    this.doneButton = doneButton;
    this.doneImageView = doneImageView;
    this.favoriteImage = favoriteImage;
    this.favoriteLayout = favoriteLayout;
    this.headerTitle = headerTitle;
    this.highlightImage = highlightImage;
    this.highlightLayout = highlightLayout;
    this.historyImage = historyImage;
    this.historyLayout = historyLayout;
    this.mainLayout = mainLayout;
    this.noteImage = noteImage;
    this.noteLayout = noteLayout;
    this.personalToolbar = personalToolbar;
    this.progressBar = progressBar;
    this.signInImage = signInImage;
    this.signInLayout = signInLayout;
    this.signInText = signInText;
    this.syncingProgress = syncingProgress;
    this.toolbarLayout = toolbarLayout;
    this.wait = wait;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when it is false, root only
   * supplies layout params, as with LayoutInflater.inflate.
   */
  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type witness lets the generic inflateInternal return this type without a cast;
    // the other binding classes cast instead.
    return ViewDataBinding.<PersonalFragmentBinding>inflateInternal(inflater, R.layout.personal_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied to the root.
   */
  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot return a detached tree; the caller must add getRoot() to
    // a hierarchy itself.
    return ViewDataBinding.<PersonalFragmentBinding>inflateInternal(inflater, R.layout.personal_fragment, null, false, component);
  }

  public static PersonalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library can match the view to its binding; the result is a
    // ViewDataBinding, hence the cast.
    return (PersonalFragmentBinding)bind(component, view, R.layout.personal_fragment);
  }
}
