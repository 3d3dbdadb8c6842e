/*
 * Concrete binding for the full reading plan list. The constructor finds the root
 * NestedScrollView, the bottom buffer view and the RecyclerView once. The activity view model
 * drives a single binding: the bottom buffer's visibility follows the model's anchored LiveData.
 * setActivityViewModel and the LiveData callback set bits in mDirtyFlags under the instance lock
 * (0x1 anchored, 0x2 model, 0x4 everything), and executeBindings consumes them in one pass.
 */
package com.lanmetra.esv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public class FragmentReadingPlanListFullBindingImpl extends FragmentReadingPlanListFullBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is the only view found by id, in slot 2. The root in slot 0 and the
        // bottom buffer in slot 1 carry tags instead, and both tags are cleared in the
        // constructor.
        sViewsWithIds.put(R.id.list, 2);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentReadingPlanListFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root scroll view, bottom buffer and list; the private constructor casts
        // each by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentReadingPlanListFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, the anchored LiveData that executeBindings registers
        // in slot 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.bottomBufferView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first rebind reads the view model, even when none
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which the 0x7 mask in executeBindings still catches,
                // forcing a complete re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only id 1, the view model property, is accepted; the method returns false for any
            // other id so callers can tell it was ignored.
            setActivityViewModel((com.lanmetra.esv.ui.SingleActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.lanmetra.esv.ui.SingleActivityViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch anchored from the new model and move the observer
            // to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, the anchored LiveData, so any other
                // localFieldId is ignored.
                return onChangeActivityViewModelAnchored((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelAnchored(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityViewModelAnchored, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A fieldId of 0 marks a change in the LiveData's value. Bit 0x1 plus a
                        // true return makes the base class schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means changes arriving during
            // the pass start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> activityViewModelAnchored = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxActivityViewModelAnchored = false;
        int activityViewModelAnchoredBottomBufferViewAndroidVisibilityViewGONEViewVISIBLE = 0;
        com.lanmetra.esv.ui.SingleActivityViewModel activityViewModel = mActivityViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (activityViewModel != null) {
                    // read activityViewModel.anchored
                    activityViewModelAnchored = activityViewModel.getAnchored();
                }
                // Re-registers slot 0 on every pass, so the observer always tracks the LiveData of
                // the current view model.
                updateLiveDataRegistration(0, activityViewModelAnchored);


                // read ViewDataBinding.safeUnbox(activityViewModel.anchored.getValue())
                androidxDatabindingViewDataBindingSafeUnboxActivityViewModelAnchored = androidx.databinding.ViewDataBinding.safeUnbox((activityViewModelAnchored != null) ? activityViewModelAnchored.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxActivityViewModelAnchored) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // For example, anchored holding true gives VISIBLE. Holding false, holding null or
                // having no view model all unbox to false and give GONE.
                if (androidxDatabindingViewDataBindingSafeUnboxActivityViewModelAnchored) {
                    activityViewModelAnchoredBottomBufferViewAndroidVisibilityViewGONEViewVISIBLE = android.view.View.VISIBLE;
                } else {
                    activityViewModelAnchoredBottomBufferViewAndroidVisibilityViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any bit in 0x7 causes the write, so the visibility is set again even when the
            // computed value is unchanged.
            this.bottomBufferView.setVisibility(activityViewModelAnchoredBottomBufferViewAndroidVisibilityViewGONEViewVISIBLE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
