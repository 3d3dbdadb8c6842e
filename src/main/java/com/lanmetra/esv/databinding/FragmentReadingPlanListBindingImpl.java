/*
 * Binds the reading plan list layout to an activity view model. The constructor finds three views
 * once. After that, a change to the view model or to its anchored LiveData sets a bit in
 * mDirtyFlags, and executeBindings shows the bottom buffer view when anchored holds true and hides
 * it otherwise. The bits are 0x1 for a new anchored value, 0x2 for a replaced view model and 0x4
 * for a full invalidation. Every write to mDirtyFlags happens under the instance lock.
 */
package com.lanmetra.esv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public class FragmentReadingPlanListBindingImpl extends FragmentReadingPlanListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 2, the wrapper, is the only view found by its id. Slots 0 and 1 are found through
        // the tags the layout gives them, which is why the constructor clears exactly those two
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_creator_reading_plans_wrapper, 2);
    }

    public FragmentReadingPlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array (root layout, bottom buffer, wrapper), which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentReadingPlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: the anchored LiveData, registered in slot 0 while
        // executeBindings runs.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.bottomBufferView.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass does the whole binding, whatever the
        // field initializer left in mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask that executeBindings tests, so a full invalidation
                // re-reads the view model and its LiveData.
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
        // Id 1 is the same property id that setActivityViewModel passes to notifyPropertyChanged;
        // any other id is reported as not set.
        if (1 == variableId) {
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
            // Bit 0x2 tells the next pass that the view model object changed, so anchored must be
            // fetched again from the new instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the anchored LiveData registered by
                // updateLiveDataRegistration(0, ...); no other slot exists.
                return onChangeActivityViewModelAnchored((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelAnchored(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityViewModelAnchored, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 means the LiveData value itself changed. Setting 0x1 and returning
            // true lets the base class schedule a rebind.
            case 0: {
                synchronized(this) {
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
        // Copying and clearing the flags in one locked step means a change that lands mid-pass
        // sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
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
                // Re-registers slot 0 on every pass, so the observer follows whichever LiveData
                // the current view model returns.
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
                // A value of true gives VISIBLE. A false value, a null value or no view model at
                // all unbox to false and give GONE, so the buffer takes no layout space.
                if (androidxDatabindingViewDataBindingSafeUnboxActivityViewModelAnchored) {
                    activityViewModelAnchoredBottomBufferViewAndroidVisibilityViewGONEViewVISIBLE = android.view.View.VISIBLE;
                } else {
                    activityViewModelAnchoredBottomBufferViewAndroidVisibilityViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any bit in 0x7 was set, so the visibility is written again even when
            // the value is unchanged.
            this.bottomBufferView.setVisibility(activityViewModelAnchoredBottomBufferViewAndroidVisibilityViewGONEViewVISIBLE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
