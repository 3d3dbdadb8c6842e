/*
 * Gives typed access to the views of reading_plans_popular_topics: six
 * TelvebexRelativeLayoutButton boxes, a popular text view and a viewAll text view. The inflate
 * overloads go through ViewDataBinding.inflateInternal with that layout id, and bind wraps a view
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The protected constructor only
 * stores the views a subclass resolves.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;
import com.lanmetra.esv.views.telvebex.TelvebexRelativeLayoutButton;
import com.lanmetra.esv.views.telvebex.GothamMediumTextView;
import com.lanmetra.esv.views.telvebex.SentinelBookItalicTextView;

/**
 * The root LinearLayout has no field here; ReadingPlansPopularTopicsBindingImpl keeps it in a
 * private field.
 */
public abstract class ReadingPlansPopularTopicsBinding extends ViewDataBinding {
  /**
   * The box fields are declared in alphabetical order (Five, Four, One, Six, Three, Two), not
   * numeric order, and the constructor takes them in the same order.
   */
  @NonNull
  public final TelvebexRelativeLayoutButton boxFive;

  @NonNull
  public final TelvebexRelativeLayoutButton boxFour;

  @NonNull
  public final TelvebexRelativeLayoutButton boxOne;

  @NonNull
  public final TelvebexRelativeLayoutButton boxSix;

  @NonNull
  public final TelvebexRelativeLayoutButton boxThree;

  @NonNull
  public final TelvebexRelativeLayoutButton boxTwo;

  @NonNull
  public final GothamMediumTextView popular;

  @NonNull
  public final SentinelBookItalicTextView viewAll;

  /**
   * All six boxes share one type, so swapping two of these arguments compiles and binds the wrong
   * box.
   */
  protected ReadingPlansPopularTopicsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelvebexRelativeLayoutButton boxFive,
      TelvebexRelativeLayoutButton boxFour, TelvebexRelativeLayoutButton boxOne,
      TelvebexRelativeLayoutButton boxSix, TelvebexRelativeLayoutButton boxThree,
      TelvebexRelativeLayoutButton boxTwo, GothamMediumTextView popular,
      SentinelBookItalicTextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxFive = boxFive;
    this.boxFour = boxFour;
    this.boxOne = boxOne;
    this.boxSix = boxSix;
    this.boxThree = boxThree;
    this.boxTwo = boxTwo;
    this.popular = popular;
    this.viewAll = viewAll;
  }

  /**
   * These parameters carry no nullness annotations; root may be null when attachToRoot is false.
   */
  @NonNull
  public static ReadingPlansPopularTopicsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadingPlansPopularTopicsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast narrows the ViewDataBinding that inflateInternal returns to this class.
    return (ReadingPlansPopularTopicsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reading_plans_popular_topics, root, attachToRoot, component);
  }

  @NonNull
  public static ReadingPlansPopularTopicsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadingPlansPopularTopicsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates a detached tree; the caller must add the returned root to a parent itself.
    return (ReadingPlansPopularTopicsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reading_plans_popular_topics, null, false, component);
  }

  public static ReadingPlansPopularTopicsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadingPlansPopularTopicsBinding bind(View view, Object component) {
    // Passes this layout's id so the library can match the view to its binding class.
    return (ReadingPlansPopularTopicsBinding)bind(component, view, R.layout.reading_plans_popular_topics);
  }
}
