/*
 * Concrete binding for activity_single. A static table assigns each view id a slot in an
 * eleven-entry array; mapBindings fills that array from the root, and the private constructor
 * casts each slot to its field type. Slot 0 holds the root, the CoordinatorLayout. No variables or
 * observed fields are declared, so a rebind only resets the dirty flags and touches no views.
 */
package com.lanmetra.esv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lanmetra.esv.R;

public class ActivitySingleBindingImpl extends ActivitySingleBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 map to the ten views with ids; slot 0 is kept for the root, which is why
        // no id here maps to 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.single_activity, 1);
        sViewsWithIds.put(R.id.bible_screen_fragment, 2);
        sViewsWithIds.put(R.id.bottom_sheet, 3);
        sViewsWithIds.put(R.id.bottom_sheet_topbar, 4);
        sViewsWithIds.put(R.id.bottom_sheet_topbar_top_divider, 5);
        sViewsWithIds.put(R.id.drag_handle, 6);
        sViewsWithIds.put(R.id.cancel_button, 7);
        sViewsWithIds.put(R.id.bottom_sheet_title, 8);
        sViewsWithIds.put(R.id.done_button, 9);
        sViewsWithIds.put(R.id.bottom_sheet_fragment_host, 10);
    }

    public ActivitySingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as nothing in this binding is observed; each cast must match the
        // type of the view at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[2]
            , (LinearLayout) bindings[3]
            , (FragmentContainerView) bindings[10]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (View) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            );
        // Clears the root's plain view tag before setRootTag attaches this binding to the root
        // view.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first bind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it makes hasPendingBindings return true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed, so no change notification can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so a rebind only clears the flags, which makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x1
     * before the instance is returned.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
