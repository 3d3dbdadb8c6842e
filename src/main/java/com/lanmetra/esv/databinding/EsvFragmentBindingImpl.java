/*
 * Concrete binding for esv_fragment, which has no variables and observes nothing. It maps thirteen
 * views by id plus the root and hands them to the base class. It keeps only a dirty flag, so the
 * rebind cycle still runs to completion.
 */
package com.lanmetra.esv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public class EsvFragmentBindingImpl extends EsvFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 of the 14-slot bindings array is the root RelativeLayout, and ids fill slots 1 to
        // 13, which the constructor reads by those numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.esv_toolbar, 1);
        sViewsWithIds.put(R.id.esv_toolbar_layout, 2);
        sViewsWithIds.put(R.id.esv_title_text, 3);
        sViewsWithIds.put(R.id.done_button, 4);
        sViewsWithIds.put(R.id.esv_done_text, 5);
        sViewsWithIds.put(R.id.esv_background, 6);
        sViewsWithIds.put(R.id.tutorial_textview, 7);
        sViewsWithIds.put(R.id.help_textview, 8);
        sViewsWithIds.put(R.id.feedback_textview, 9);
        sViewsWithIds.put(R.id.rate_textview, 10);
        sViewsWithIds.put(R.id.translation_textview, 11);
        sViewsWithIds.put(R.id.telvebex_textview, 12);
        sViewsWithIds.put(R.id.esv_textview, 13);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EsvFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private long mDirtyFlags = -1L;

    private EsvFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[12]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
        );
        // The root is kept as mboundView0, and its layout tag is cleared before the root is tagged
        // with this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag used. It is set here and cleared by executeBindings, and it is
            // all that hasPendingBindings reports on.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and any value without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only clears the flag; with no expressions to evaluate, the views keep what the layout
        // gave them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
