/*
 * Binds the reading plan info layout to a SingleActivityViewModel, showing the bottom buffer view
 * only while the model's anchored LiveData holds true. The constructor maps six views into slots,
 * with the root main layout at 0, and passes them to the superclass. Setting the model, a LiveData
 * value change or invalidateAll marks bits in mDirtyFlags and requests a rebind. executeBindings
 * reads and clears the bits under the object lock, re-registers the observer on the current
 * LiveData and sets the visibility.
 */
package com.lanmetra.esv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public class FragmentReadingPlanInfoBindingImpl extends FragmentReadingPlanInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 2 to 5. Slot 0 is the root main layout and slot 1 the bottom
        // buffer, both located through binding tags.
        sViewsWithIds.put(R.id.wrapper, 2);
        sViewsWithIds.put(R.id.image_for_info, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.view_creator_wrapper, 5);
    }

    public FragmentReadingPlanInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReadingPlanInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is a single observable slot, index 0, which holds the anchored LiveData once
        // bindings run.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.webkit.WebView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.bottomBufferView.setTag(null);
        // Clears the tags that were used to find these two views while mapping.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs, so without a model the buffer is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with 0x4; any bit inside the 0x7 mask triggers the same
                // full recomputation.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until bindings first run, and again after any
            // setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 matches; any other id returns false and changes nothing.
        if (1 == variableId) {
            setActivityViewModel((com.lanmetra.esv.ui.SingleActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityViewModel(@Nullable com.lanmetra.esv.ui.SingleActivityViewModel ActivityViewModel) {

        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model, so the next pass reads that model's anchored LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of variable 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the slot that executeBindings fills.
                return onChangeActivityViewModelAnchored((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelAnchored(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityViewModelAnchored, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks a new LiveData value; returning true lets the base class
                        // schedule the rebind.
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
            // Taking and zeroing the bits in one locked step means changes made during the pass
            // set new bits rather than vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean activityViewModelAnchoredGetValue = null;
        boolean activityViewModelAnchoredAndroidxDatabindingViewDataBindingSafeUnboxActivityViewModelAnchoredGetValue = false;
        com.lanmetra.esv.ui.SingleActivityViewModel activityViewModel = mActivityViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> activityViewModelAnchored = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (activityViewModel != null) {
                    // read activityViewModel.anchored
                    activityViewModelAnchored = activityViewModel.getAnchored();
                }
                // Registering even null drops the observer on an old model's LiveData.
                updateLiveDataRegistration(0, activityViewModelAnchored);


                // If the model, the LiveData or its value is null, safeUnbox yields false.
                if (activityViewModelAnchored != null) {
                    // read activityViewModel.anchored.getValue()
                    activityViewModelAnchoredGetValue = activityViewModelAnchored.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(activityViewModel.anchored.getValue())
                activityViewModelAnchoredAndroidxDatabindingViewDataBindingSafeUnboxActivityViewModelAnchoredGetValue = androidx.databinding.ViewDataBinding.safeUnbox(activityViewModelAnchoredGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, TRUE gives VISIBLE, while FALSE or null gives GONE, so the buffer then
            // takes no space.
            this.bottomBufferView.setVisibility((activityViewModelAnchoredAndroidxDatabindingViewDataBindingSafeUnboxActivityViewModelAnchoredGetValue ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
