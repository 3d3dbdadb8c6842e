/*
 * Binds the reading plan entry layout: it maps eleven views into slots, hands ten of them to the
 * superclass and keeps the FrameLayout root in a private field. Its one expression drives
 * bottomBufferView's visibility from the anchored LiveData on the SingleActivityViewModel: true
 * shows the view, and false or null hides it with GONE. setActivityViewModel and LiveData
 * callbacks set dirty bits (0x2 for a new model, 0x1 for a new value, 0x4 to invalidate all) and
 * request a rebind. executeBindings consumes those bits under the object lock, moves the LiveData
 * observer to the current model's LiveData and applies the visibility.
 */
package com.lanmetra.esv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public class FragmentReadingPlanEntryBindingImpl extends FragmentReadingPlanEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 10 come from these ids. Slot 0 is the FrameLayout root and slot 1 the bottom
        // buffer view, and both are found by their binding tags.
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.wrapper, 3);
        sViewsWithIds.put(R.id.image_for_info, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.time_text, 6);
        sViewsWithIds.put(R.id.date_scroller, 7);
        sViewsWithIds.put(R.id.view_creator_wrapper, 8);
        sViewsWithIds.put(R.id.passage_container, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }
    /**
     * The root FrameLayout is kept here because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentReadingPlanEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are enough for the highest index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentReadingPlanEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, index 0, for the anchored LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.lanmetra.esv.views.telvebex.SentinelBookItalicTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.bottomBufferView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that were used to find these two views during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so with no model the buffer starts out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4; because executeBindings tests 0x7, any set bit makes
                // it recompute the whole expression.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and again after any
            // later setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is known here; other ids return false and leave the binding unchanged.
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
            // Bit 0x2 marks a replaced model, so the next pass reads the new model's anchored
            // LiveData instead of the old one.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one, and it is registered in executeBindings.
                return onChangeActivityViewModelAnchored((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelAnchored(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityViewModelAnchored, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks a new LiveData value, and returning true asks the base
                        // class to rebind.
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
            // Reading and clearing the bits together under the lock keeps a change made during
            // this pass from being lost.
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
                // Moves the observer to the current LiveData; with null it only removes the old
                // observer.
                updateLiveDataRegistration(0, activityViewModelAnchored);


                // A missing model, LiveData or value leaves null, which safeUnbox turns into
                // false.
                if (activityViewModelAnchored != null) {
                    // read activityViewModel.anchored.getValue()
                    activityViewModelAnchoredGetValue = activityViewModelAnchored.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(activityViewModel.anchored.getValue())
                activityViewModelAnchoredAndroidxDatabindingViewDataBindingSafeUnboxActivityViewModelAnchoredGetValue = androidx.databinding.ViewDataBinding.safeUnbox(activityViewModelAnchoredGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, TRUE shows the buffer, while FALSE or null hides it with GONE, which
            // also removes its space.
            this.bottomBufferView.setVisibility((activityViewModelAnchoredAndroidxDatabindingViewDataBindingSafeUnboxActivityViewModelAnchoredGetValue ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
