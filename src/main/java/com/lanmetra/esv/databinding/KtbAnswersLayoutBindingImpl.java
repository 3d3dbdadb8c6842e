/*
 * Binds the answers layout; its single expression shows bottomBufferView only while the view
 * model's anchored LiveData holds true. The dirty bits are 0x1 when the anchored value changes,
 * 0x2 when the view model is replaced, and 0x4 for a full invalidation. The setter and the
 * LiveData callback set bits and request a rebind. executeBindings takes a snapshot of the flags,
 * clears them, re-registers the LiveData observer in slot 0 and applies the visibility.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KtbAnswersLayoutBindingImpl extends KtbAnswersLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only container and image_view need id lookups (indices 2 and 3); the root (0) and
        // bottomBufferView (1) are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanmetra.esv.R.id.container, 2);
        sViewsWithIds.put(com.lanmetra.esv.R.id.image_view, 3);
    }

    public KtbAnswersLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root, bottomBufferView, container and imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private KtbAnswersLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 local field is the anchored LiveData, which is registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags used to locate these views while mapping.
        this.bottomBufferView.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, which sets up the first pass from the
                // constructor.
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
        // Variable id 1 is activityViewModel; any other id leaves state unchanged and returns
        // false.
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
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever registered with the anchored LiveData, so this cast
                // matches what executeBindings stored there.
                return onChangeActivityViewModelAnchored((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelAnchored(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityViewModelAnchored, int fieldId) {
        // fieldId 0 means the LiveData emitted; bit 0x1 forces a re-read of its value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags under the lock and then clears them, so any change made during this
            // pass sets new bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> activityViewModelAnchored = null;
        java.lang.Boolean activityViewModelAnchoredGetValue = null;
        com.lanmetra.esv.ui.SingleActivityViewModel activityViewModel = mActivityViewModel;

        // 0x7 covers all three bits, so any change, whether to the model, the value or a full
        // invalidation, re-reads the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (activityViewModel != null) {
                    // read activityViewModel.anchored
                    activityViewModelAnchored = activityViewModel.getAnchored();
                }
                // Slot 0 is re-registered on every pass; passing null when the model is absent
                // drops the old observer, so a replaced model stops triggering updates.
                updateLiveDataRegistration(0, activityViewModelAnchored);


                if (activityViewModelAnchored != null) {
                    // read activityViewModel.anchored.getValue()
                    activityViewModelAnchoredGetValue = activityViewModelAnchored.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns null into false, so a missing model, a missing LiveData or an unset
            // value all make the view GONE; only a value of true makes it VISIBLE.
            this.bottomBufferView.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(activityViewModelAnchoredGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
