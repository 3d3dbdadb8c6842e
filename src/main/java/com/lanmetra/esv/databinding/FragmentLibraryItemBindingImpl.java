/*
 * Keeps the library item layout's views in step with a SingleActivityViewModel, whose anchored
 * LiveData decides whether the bottom buffer view is shown. The constructor gathers four views
 * into a slot array and passes them to the superclass: slot 0 is the root main layout, slot 1 the
 * bottom buffer view, and slots 2 and 3 views found by id. Replacing the model, a LiveData change
 * or invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock, moves the LiveData observer to the current model's
 * LiveData and sets the visibility.
 */
package com.lanmetra.esv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public class FragmentLibraryItemBindingImpl extends FragmentLibraryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views looked up by id need an entry here, and the value is their slot in the
        // bindings array, so these ids land in slots 2 and 3. Slots 0 and 1 are filled from the
        // views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_creator_wrapper, 2);
        sViewsWithIds.put(R.id.loading_circle, 3);
    }

    public FragmentLibraryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 must cover the highest slot, 3; mapBindings fills the array by walking
        // the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable slot, index 0, which executeBindings later fills with the
        // anchored LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags that were used to find these two views during mapping.
        this.bottomBufferView.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings evaluate the expression even if no model is ever set,
        // which leaves the buffer GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in; since any of the three bits falls inside
                // the 0x7 mask, the next pass recomputes everything anyway.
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
        // Id 1 is the activityViewModel variable, the same id later passed to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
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
            // Bit 0x2 records a new model, so the next pass reads that model's anchored LiveData
            // afresh; passing null is allowed and ends in GONE.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one filled by updateLiveDataRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelAnchored((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelAnchored(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityViewModelAnchored, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records a new LiveData value; returning true makes the base
                        // class schedule a rebind.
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
            // The bits are copied and reset under the lock, so a change that arrives while
            // bindings run sets fresh bits for another pass instead of being wiped.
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
                // This runs even with null, so the observer on a previous model's LiveData is
                // dropped and the old value stops driving the view.
                updateLiveDataRegistration(0, activityViewModelAnchored);


                // A null model, a null LiveData or a null value all leave a null Boolean, which
                // safeUnbox turns into false.
                if (activityViewModelAnchored != null) {
                    // read activityViewModel.anchored.getValue()
                    activityViewModelAnchoredGetValue = activityViewModelAnchored.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(activityViewModel.anchored.getValue())
                activityViewModelAnchoredAndroidxDatabindingViewDataBindingSafeUnboxActivityViewModelAnchoredGetValue = androidx.databinding.ViewDataBinding.safeUnbox(activityViewModelAnchoredGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, if anchored holds TRUE the view becomes VISIBLE; FALSE or no value
            // gives GONE, which also removes the space the view takes.
            this.bottomBufferView.setVisibility((activityViewModelAnchoredAndroidxDatabindingViewDataBindingSafeUnboxActivityViewModelAnchoredGetValue ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
