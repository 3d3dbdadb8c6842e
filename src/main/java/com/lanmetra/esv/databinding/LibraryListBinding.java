/*
 * Holds typed references to the library list layout's views and offers static factories to inflate
 * or bind that layout. The views are the create-account card and its controls, the study header,
 * the gallery RecyclerView, separators and a button holder. There is no bindable variable: every
 * field is final and set once by the constructor from the views the subclass has mapped. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetra.esv.R;

public abstract class LibraryListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final RelativeLayout createAccountButton;

  @NonNull
  public final TextView createAccountButtonText;

  @NonNull
  public final RelativeLayout createAccountCard;

  @NonNull
  public final View createAccountLineSep;

  @NonNull
  public final TextView createAccountPitch;

  @NonNull
  public final View dismissCreateAccountCard;

  /**
   * This is only a handle; setting its adapter and layout manager is left to the code that uses
   * this binding.
   */
  @NonNull
  public final RecyclerView galleryStudy;

  @NonNull
  public final RelativeLayout headerLayoutStudy;

  @NonNull
  public final TextView headerStudyBible;

  @NonNull
  public final View line;

  /**
   * In LibraryListBindingImpl this is the root view, taken from slot 0.
   */
  @NonNull
  public final RelativeLayout studyWrapper;

  @NonNull
  public final TextView wantMoreStudyResources;

  /**
   * The parameters must arrive in this order; several share a type, such as the four
   * RelativeLayouts, so swapping two would still compile but would wire the wrong view to a field.
   */
  protected LibraryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonHolder, RelativeLayout createAccountButton,
      TextView createAccountButtonText, RelativeLayout createAccountCard, View createAccountLineSep,
      TextView createAccountPitch, View dismissCreateAccountCard, RecyclerView galleryStudy,
      RelativeLayout headerLayoutStudy, TextView headerStudyBible, View line,
      RelativeLayout studyWrapper, TextView wantMoreStudyResources) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonHolder = buttonHolder;
    this.createAccountButton = createAccountButton;
    this.createAccountButtonText = createAccountButtonText;
    this.createAccountCard = createAccountCard;
    this.createAccountLineSep = createAccountLineSep;
    this.createAccountPitch = createAccountPitch;
    this.dismissCreateAccountCard = dismissCreateAccountCard;
    this.galleryStudy = galleryStudy;
    this.headerLayoutStudy = headerLayoutStudy;
    this.headerStudyBible = headerStudyBible;
    this.line = line;
    this.studyWrapper = studyWrapper;
    this.wantMoreStudyResources = wantMoreStudyResources;
  }

  @NonNull
  public static LibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with R.layout.library_list, which creates the
    // concrete binding for that layout.
    return ViewDataBinding.<LibraryListBinding>inflateInternal(inflater, R.layout.library_list, root, attachToRoot, component);
  }

  @NonNull
  public static LibraryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<LibraryListBinding>inflateInternal(inflater, R.layout.library_list, null, false, component);
  }

  public static LibraryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibraryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from library_list.
    return (LibraryListBinding)bind(component, view, R.layout.library_list);
  }
}
