/*
 * Declares the binding type for the reading plan info layout, with public final references to six
 * views (one of them a WebView) and a bindable SingleActivityViewModel. The static inflate and
 * bind methods all go through ViewDataBinding with R.layout.fragment_reading_plan_info and return
 * the concrete binding made for that layout. Methods without a component use DataBindingUtil's
 * default one, and subclasses implement setActivityViewModel.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.SingleActivityViewModel;

public abstract class FragmentReadingPlanInfoBinding extends ViewDataBinding {
    @NonNull
    public final View bottomBufferView;
    @NonNull
    public final WebView description;
    @NonNull
    public final ImageView imageForInfo;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final LinearLayout viewCreatorWrapper;
    @NonNull
    public final RelativeLayout wrapper;
    @Bindable
    protected SingleActivityViewModel mActivityViewModel;

    /**
     * Each view argument is stored unchanged, and the count sizes the base class's set of
     * observable slots.
     */
    protected FragmentReadingPlanInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View bottomBufferView, WebView description, ImageView imageForInfo,
        LinearLayout mainLayout, LinearLayout viewCreatorWrapper, RelativeLayout wrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBufferView = bottomBufferView;
        this.description = description;
        this.imageForInfo = imageForInfo;
        this.mainLayout = mainLayout;
        this.viewCreatorWrapper = viewCreatorWrapper;
        this.wrapper = wrapper;
    }

    /**
     * Implementations keep the model and schedule a rebind of the views that depend on it.
     */
    public abstract void setActivityViewModel(@Nullable SingleActivityViewModel activityViewModel);

    @Nullable
    public SingleActivityViewModel getActivityViewModel() {
        // Returns whatever was last set, or null.
        return mActivityViewModel;
    }

    @NonNull
    public static FragmentReadingPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root is used only for
        // layout parameters when it is not null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static FragmentReadingPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadingPlanInfoBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReadingPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so nothing is attached and no parent layout parameters apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static FragmentReadingPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentReadingPlanInfoBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_info, null, false, component);
    }

    public static FragmentReadingPlanInfoBinding bind(@NonNull View view) {
        // This works only on a view inflated from fragment_reading_plan_info.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static FragmentReadingPlanInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast because the base bind returns a ViewDataBinding.
        return (FragmentReadingPlanInfoBinding)bind(component, view, R.layout.fragment_reading_plan_info);
    }
}
