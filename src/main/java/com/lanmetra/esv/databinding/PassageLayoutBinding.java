/*
 * Exposes the views of the passage layout as final fields: a checkbox, two styled text views, a
 * web view and a link wrapper. Instances are created through static factories. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which inflate
 * passage_layout or bind an existing view with that layout id.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;
import com.lanmetra.esv.views.telvebex.GothamBookTextView;
import com.lanmetra.esv.views.telvebex.GothamMediumTextView;

public abstract class PassageLayoutBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkboxTwo;

  public final GothamMediumTextView descriptionEntryTwo;

  public final WebView devotionalContent;

  public final LinearLayout linkWrapperTwo;

  public final GothamBookTextView planReadingPassage;

  /**
   * The fields are set from views that the subclass casts from its mapped array; the root
   * LinearLayout is not among them.
   */
  protected PassageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkboxTwo, GothamMediumTextView descriptionEntryTwo,
      WebView devotionalContent, LinearLayout linkWrapperTwo, GothamBookTextView planReadingPassage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxTwo = checkboxTwo;
    this.descriptionEntryTwo = descriptionEntryTwo;
    this.devotionalContent = devotionalContent;
    this.linkWrapperTwo = linkWrapperTwo;
    this.planReadingPassage = planReadingPassage;
  }

  public static PassageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<PassageLayoutBinding>inflateInternal(inflater, R.layout.passage_layout, root, attachToRoot, component);
  }

  public static PassageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<PassageLayoutBinding>inflateInternal(inflater, R.layout.passage_layout, null, false, component);
  }

  public static PassageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind build the binding for view, which is then cast to this type.
    return (PassageLayoutBinding)bind(component, view, R.layout.passage_layout);
  }
}
