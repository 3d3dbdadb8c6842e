/*
 * Declares the article layout's buffer, image viewer, root and web view as public final fields,
 * together with a bindable activity view model. The generated subclass fills the fields from its
 * mapped bindings and implements setActivityViewModel. The static inflate and bind calls create or
 * attach a binding using DataBindingUtil's default component.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.SingleActivityViewModel;

/**
 * Binding for a library resource article, with the viewer for a tapped image;
 * the activity view model's anchored flag shows the bottom buffer.
 */
public abstract class FragmentLibraryHtmlBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBufferView;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final WebView webView;

  /**
   * Written only by the subclass setter; the subclass's executeBindings reads it to find the
   * anchored LiveData.
   */
  @Bindable
  protected SingleActivityViewModel mActivityViewModel;

  /**
   * The subclass passes local field count 1, for the observed anchored LiveData, and the views
   * from its mapped slots.
   */
  protected FragmentLibraryHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomBufferView, SubsamplingScaleImageView imageView, LinearLayout mainLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBufferView = bottomBufferView;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.webView = webView;
  }

  public abstract void setActivityViewModel(@Nullable SingleActivityViewModel activityViewModel);

  @Nullable
  public SingleActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static FragmentLibraryHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is not added to root.
    return ViewDataBinding.<FragmentLibraryHtmlBinding>inflateInternal(inflater, R.layout.fragment_library_html, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibraryHtmlBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from fragment_library_html, using the default component.
    return (FragmentLibraryHtmlBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_library_html);
  }
}
