/*
 * Binds the library list layout. It maps 12 view ids to slots 1 through 12, keeps the root in slot
 * 0, and passes the cast views to the parent constructor. With no variables and no observed
 * fields, the dirty flag only records a full invalidation (0x1), and a binding pass does nothing
 * but clear it.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LibraryListBindingImpl extends LibraryListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers differ from the order of the constructor's arguments; for example,
        // button_holder is slot 12 yet is passed first, as buttonHolder.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanmetra.esv.R.id.create_account_card, 1);
        sViewsWithIds.put(com.lanmetra.esv.R.id.want_more_study_resources, 2);
        sViewsWithIds.put(com.lanmetra.esv.R.id.dismiss_create_account_card, 3);
        sViewsWithIds.put(com.lanmetra.esv.R.id.create_account_pitch, 4);
        sViewsWithIds.put(com.lanmetra.esv.R.id.create_account_button, 5);
        sViewsWithIds.put(com.lanmetra.esv.R.id.create_account_button_text, 6);
        sViewsWithIds.put(com.lanmetra.esv.R.id.create_account_line_sep, 7);
        sViewsWithIds.put(com.lanmetra.esv.R.id.header_layout_study, 8);
        sViewsWithIds.put(com.lanmetra.esv.R.id.header_study_bible, 9);
        sViewsWithIds.put(com.lanmetra.esv.R.id.gallery_study, 10);
        sViewsWithIds.put(com.lanmetra.esv.R.id.line, 11);
        sViewsWithIds.put(com.lanmetra.esv.R.id.button_holder, 12);
    }

    public LibraryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots: the root in slot 0 plus the 12 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LibraryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields means no observables are tracked, so onFieldChange is never needed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag that was used while mapping; the other views were found by id.
        this.studyWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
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
        boolean variableSet = true;
            // No variables are declared, so nothing is stored and every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a binding pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
