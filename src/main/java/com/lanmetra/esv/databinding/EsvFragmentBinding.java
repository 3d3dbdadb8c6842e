/*
 * Declares the typed view holder for the esv_fragment layout: thirteen final references to its
 * views, assigned once in the constructor, plus static inflate and bind factories. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.esv_fragment. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass looks the
 * views up and hands them to the constructor.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public abstract class EsvFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView telvebexTextview;

  @NonNull
  public final RelativeLayout doneButton;

  @NonNull
  public final ConstraintLayout esvBackground;

  @NonNull
  public final TextView esvDoneText;

  @NonNull
  public final TextView esvTextview;

  @NonNull
  public final TextView esvTitleText;

  @NonNull
  public final Toolbar esvToolbar;

  @NonNull
  public final RelativeLayout esvToolbarLayout;

  @NonNull
  public final TextView feedbackTextview;

  @NonNull
  public final TextView helpTextview;

  @NonNull
  public final TextView rateTextview;

  @NonNull
  public final TextView translationTextview;

  @NonNull
  public final TextView tutorialTextview;

  /**
   * Views arrive in the order the subclass casts them from its bindings array. Swapping two
   * arguments of the same type, such as two TextViews, still compiles but points a field at the
   * wrong view.
   */
  protected EsvFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView telvebexTextview, RelativeLayout doneButton, ConstraintLayout esvBackground,
      TextView esvDoneText, TextView esvTextview, TextView esvTitleText, Toolbar esvToolbar,
      RelativeLayout esvToolbarLayout, TextView feedbackTextview, TextView helpTextview,
      TextView rateTextview, TextView translationTextview, TextView tutorialTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.telvebexTextview = telvebexTextview;
    this.doneButton = doneButton;
    this.esvBackground = esvBackground;
    this.esvDoneText = esvDoneText;
    this.esvTextview = esvTextview;
    this.esvTitleText = esvTitleText;
    this.esvToolbar = esvToolbar;
    this.esvToolbarLayout = esvToolbarLayout;
    this.feedbackTextview = feedbackTextview;
    this.helpTextview = helpTextview;
    this.rateTextview = rateTextview;
    this.translationTextview = translationTextview;
    this.tutorialTextview = tutorialTextview;
  }

  /**
   * Inflates esv_fragment under root. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned binding's root itself.
   */
  @NonNull
  public static EsvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EsvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EsvFragmentBinding>inflateInternal(inflater, R.layout.esv_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EsvFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated view is attached nowhere.
   */
  @NonNull
  @Deprecated
  public static EsvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EsvFragmentBinding>inflateInternal(inflater, R.layout.esv_fragment, null, false, component);
  }

  public static EsvFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from esv_fragment; the cast expects the binding made for that
   * layout id.
   */
  @Deprecated
  public static EsvFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EsvFragmentBinding)bind(component, view, R.layout.esv_fragment);
  }
}
