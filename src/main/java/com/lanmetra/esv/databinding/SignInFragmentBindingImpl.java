/*
 * Concrete binding for sign_in_fragment. mapBindings walks the view tree once and fills a 14-slot
 * array: the root is at slot 0 and the thirteen ids of sViewsWithIds are at slots 1 to 13. The
 * private constructor hands those slots to the parent in its parameter order. No variables are
 * bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags under a lock on this.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SignInFragmentBindingImpl extends SignInFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots follow the order listed here, so input_email gets 8 and input_password gets 9;
        // btn_sign_in at 10 becomes btnSignIn.
        sViewsWithIds.put(com.lanmetra.esv.R.id.sign_in_toolbar, 1);
        sViewsWithIds.put(com.lanmetra.esv.R.id.toolbar_layout, 2);
        sViewsWithIds.put(com.lanmetra.esv.R.id.done_button, 3);
        sViewsWithIds.put(com.lanmetra.esv.R.id.done_image_view, 4);
        sViewsWithIds.put(com.lanmetra.esv.R.id.text_0, 5);
        sViewsWithIds.put(com.lanmetra.esv.R.id.text_1, 6);
        sViewsWithIds.put(com.lanmetra.esv.R.id.text_2, 7);
        sViewsWithIds.put(com.lanmetra.esv.R.id.input_email, 8);
        sViewsWithIds.put(com.lanmetra.esv.R.id.input_password, 9);
        sViewsWithIds.put(com.lanmetra.esv.R.id.btn_sign_in, 10);
        sViewsWithIds.put(com.lanmetra.esv.R.id.forgot_password, 11);
        sViewsWithIds.put(com.lanmetra.esv.R.id.loading_circle_layout, 12);
        sViewsWithIds.put(com.lanmetra.esv.R.id.loading_circle, 13);
    }

    public SignInFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots hold the root plus thirteen ids; this count must stay above the largest index
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SignInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if the view at a slot is not the declared type, for
        // example if slot 8 were not an EditText.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // signInMainLayout is the root from slot 0; its plain tag is cleared before setRootTag
        // stores this binding on it.
        this.signInMainLayout.setTag(null);
        setRootTag(root);
        // Starts the first rebind cycle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings report false; there is no expression to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
