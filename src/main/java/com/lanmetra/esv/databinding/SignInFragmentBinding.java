/*
 * Gives typed access to the views of sign_in_fragment: a toolbar with a done button, email and
 * password EditTexts, a sign-in Button, a forgot-password TextView, three more text views, and a
 * loading ProgressBar with its layout. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. The overloads
 * without a component delegate with DataBindingUtil.getDefaultComponent(). A subclass supplies
 * every view through the protected constructor, which only stores them.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

/**
 * Declared abstract; SignInFragmentBindingImpl resolves the views and passes them in.
 */
public abstract class SignInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final RelativeLayout doneButton;

  @NonNull
  public final ImageView doneImageView;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final ProgressBar loadingCircle;

  @NonNull
  public final RelativeLayout loadingCircleLayout;

  /**
   * The root view; the Impl passes bindings[0] here.
   */
  @NonNull
  public final RelativeLayout signInMainLayout;

  @NonNull
  public final Toolbar signInToolbar;

  /**
   * text0, text1 and text2 come from the ids text_0, text_1 and text_2.
   */
  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Parameters follow alphabetical field order. Several share a type, such as the four TextViews
   * and the four RelativeLayouts, so a swapped argument still compiles.
   */
  protected SignInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn, RelativeLayout doneButton, ImageView doneImageView,
      TextView forgotPassword, EditText inputEmail, EditText inputPassword,
      ProgressBar loadingCircle, RelativeLayout loadingCircleLayout,
      RelativeLayout signInMainLayout, Toolbar signInToolbar, TextView text0, TextView text1,
      TextView text2, RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.doneButton = doneButton;
    this.doneImageView = doneImageView;
    this.forgotPassword = forgotPassword;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.loadingCircle = loadingCircle;
    this.loadingCircleLayout = loadingCircleLayout;
    this.signInMainLayout = signInMainLayout;
    this.signInToolbar = signInToolbar;
    this.text0 = text0;
    this.text1 = text1;
    this.text2 = text2;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root; when it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static SignInFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast narrows the ViewDataBinding that inflateInternal returns to this class.
    return (SignInFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sign_in_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SignInFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent; the caller must add getRoot() to a hierarchy itself.
    return (SignInFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sign_in_fragment, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  public static SignInFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInFragmentBinding bind(View view, Object component) {
    // Passes this layout's id so the library can match the view to its binding, then casts the
    // result.
    return (SignInFragmentBinding)bind(component, view, R.layout.sign_in_fragment);
  }
}
