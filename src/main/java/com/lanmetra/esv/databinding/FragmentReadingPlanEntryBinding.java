/*
 * Declares the binding type for the reading plan entry layout, with public final references to its
 * ten views, a bindable SingleActivityViewModel and static factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_reading_plan_entry, which creates
 * the concrete binding for that layout. The overloads without a component pass DataBindingUtil's
 * default one. A subclass supplies setActivityViewModel and hands over the view instances through
 * the constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.SingleActivityViewModel;
import com.lanmetra.esv.views.telvebex.SentinelBookItalicTextView;

public abstract class FragmentReadingPlanEntryBinding extends ViewDataBinding {
    @NonNull
    public final View bottomBufferView;
    @NonNull
    public final RecyclerView dateScroller;
    @NonNull
    public final ImageView imageForInfo;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final LinearLayout passageContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView time;
    @NonNull
    public final SentinelBookItalicTextView timeText;
    @NonNull
    public final LinearLayout viewCreatorWrapper;
    @NonNull
    public final RelativeLayout wrapper;
    @Bindable
    protected SingleActivityViewModel mActivityViewModel;

    /**
     * Each view is stored exactly as passed, and _localFieldCount tells the base class how many
     * observable slots to track.
     */
    protected FragmentReadingPlanEntryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View bottomBufferView, RecyclerView dateScroller,
        ImageView imageForInfo, LinearLayout mainLayout, LinearLayout passageContainer,
        ProgressBar progressBar, TextView time, SentinelBookItalicTextView timeText,
        LinearLayout viewCreatorWrapper, RelativeLayout wrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBufferView = bottomBufferView;
        this.dateScroller = dateScroller;
        this.imageForInfo = imageForInfo;
        this.mainLayout = mainLayout;
        this.passageContainer = passageContainer;
        this.progressBar = progressBar;
        this.time = time;
        this.timeText = timeText;
        this.viewCreatorWrapper = viewCreatorWrapper;
        this.wrapper = wrapper;
    }

    /**
     * Implementations store the model and schedule a rebind of the views that depend on it.
     */
    public abstract void setActivityViewModel(@Nullable SingleActivityViewModel activityViewModel);

    @Nullable
    public SingleActivityViewModel getActivityViewModel() {
        // Returns the last model passed to setActivityViewModel, or null if none has been set.
        return mActivityViewModel;
    }

    @NonNull
    public static FragmentReadingPlanEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root (when not
        // null) only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static FragmentReadingPlanEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadingPlanEntryBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_entry, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReadingPlanEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is not attached and gets no layout parameters from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static FragmentReadingPlanEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentReadingPlanEntryBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_entry, null, false, component);
    }

    public static FragmentReadingPlanEntryBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_reading_plan_entry layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static FragmentReadingPlanEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the result is cast to this type.
        return (FragmentReadingPlanEntryBinding)bind(component, view, R.layout.fragment_reading_plan_entry);
    }
}
