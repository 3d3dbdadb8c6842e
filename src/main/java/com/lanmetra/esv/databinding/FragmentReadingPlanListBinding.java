/*
 * Declares the binding type for the reading plan list layout, with public final references to
 * three views and a bindable SingleActivityViewModel. The static inflate and bind methods pass
 * R.layout.fragment_reading_plan_list to ViewDataBinding and return the concrete binding for that
 * layout, using DataBindingUtil's default component when none is given. Subclasses implement
 * setActivityViewModel.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.SingleActivityViewModel;

public abstract class FragmentReadingPlanListBinding extends ViewDataBinding {
    @NonNull
    public final View bottomBufferView;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final LinearLayout viewCreatorReadingPlansWrapper;
    @Bindable
    protected SingleActivityViewModel mActivityViewModel;

    /**
     * The three views are stored as passed, and the count sizes the base class's observable slots.
     */
    protected FragmentReadingPlanListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View bottomBufferView, LinearLayout mainLayout,
        LinearLayout viewCreatorReadingPlansWrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBufferView = bottomBufferView;
        this.mainLayout = mainLayout;
        this.viewCreatorReadingPlansWrapper = viewCreatorReadingPlansWrapper;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setActivityViewModel(@Nullable SingleActivityViewModel activityViewModel);

    @Nullable
    public SingleActivityViewModel getActivityViewModel() {
        // Returns the last model set, or null.
        return mActivityViewModel;
    }

    @NonNull
    public static FragmentReadingPlanListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; otherwise root, if not null, only gives layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static FragmentReadingPlanListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadingPlanListBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReadingPlanListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static FragmentReadingPlanListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentReadingPlanListBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_list, null, false, component);
    }

    public static FragmentReadingPlanListBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_reading_plan_list layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static FragmentReadingPlanListBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast because the base bind returns a ViewDataBinding.
        return (FragmentReadingPlanListBinding)bind(component, view, R.layout.fragment_reading_plan_list);
    }
}
