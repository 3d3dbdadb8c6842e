/*
 * Gives typed access to the five views of the beta warning layout and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each public overload without
 * a component argument fills in the default component from DataBindingUtil and delegates to its
 * deprecated counterpart. Only the deprecated counterparts call into ViewDataBinding, and each
 * passes R.layout.beta_warning_fragment.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public abstract class BetaWarningFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout betaWarningContainer;

  @NonNull
  public final ImageView betaWarningLogo;

  @NonNull
  public final TextView betaWarningText;

  @NonNull
  public final TextView betaWarningTitle;

  @NonNull
  public final ImageView dismissBetaWarning;

  /**
   * Subclasses pass the views already cast to their field types, in exactly this parameter order;
   * the first three arguments go to ViewDataBinding unchanged.
   */
  protected BetaWarningFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout betaWarningContainer, ImageView betaWarningLogo, TextView betaWarningText,
      TextView betaWarningTitle, ImageView dismissBetaWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betaWarningContainer = betaWarningContainer;
    this.betaWarningLogo = betaWarningLogo;
    this.betaWarningText = betaWarningText;
    this.betaWarningTitle = betaWarningTitle;
    this.dismissBetaWarning = dismissBetaWarning;
  }

  @NonNull
  public static BetaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself; with true it is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BetaWarningFragmentBinding>inflateInternal(inflater, R.layout.beta_warning_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BetaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<BetaWarningFragmentBinding>inflateInternal(inflater, R.layout.beta_warning_fragment, null, false, component);
  }

  public static BetaWarningFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BetaWarningFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout; the layout id lets ViewDataBinding
    // pick the matching binding class.
    return (BetaWarningFragmentBinding)bind(component, view, R.layout.beta_warning_fragment);
  }
}
