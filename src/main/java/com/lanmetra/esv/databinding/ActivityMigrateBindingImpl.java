/*
 * Finds the views of activity_migrate once, at construction, and hands them to the abstract
 * binding; nothing here binds variables or expressions, so the rebind cycle only sets and clears a
 * dirty flag. mapBindings fills a 9-slot array in which slot 0 is the root and slots 1 to 8 are
 * the views whose ids appear in sViewsWithIds, and the private constructor casts each slot to its
 * field's type. invalidateAll marks the binding dirty and requests a rebind, hasPendingBindings
 * reports the flag, and executeBindings resets it.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetra.esv.R;

public class ActivityMigrateBindingImpl extends ActivityMigrateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example R.id.delete_button maps
        // to 5, so bindings[5] is cast to Button and becomes deleteButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_layout, 1);
        sViewsWithIds.put(R.id.text_one, 2);
        sViewsWithIds.put(R.id.text_two, 3);
        sViewsWithIds.put(R.id.migrate_button, 4);
        sViewsWithIds.put(R.id.delete_button, 5);
        sViewsWithIds.put(R.id.syncing_progress, 6);
        sViewsWithIds.put(R.id.wait, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityMigrateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot 0 plus the eight ids mapped above, whose highest slot is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMigrateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; localFieldCount is 0
        // because no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings returns true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags inside these methods share the lock on this.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so executing the bindings only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
