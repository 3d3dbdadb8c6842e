/*
 * Concrete binding for reading_plans_popular_topics. mapBindings fills a nine-slot array: slot 0
 * holds the root LinearLayout and slots 1 to 8 hold the ids listed in sViewsWithIds. The private
 * constructor passes those slots to the parent and keeps the root itself. No variables are bound,
 * so the rebind cycle only sets and clears mDirtyFlags under a lock on this: the constructor's
 * invalidateAll sets it and requests a rebind, and executeBindings resets it to 0.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReadingPlansPopularTopicsBindingImpl extends ReadingPlansPopularTopicsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // popular gets slot 1 and view_all slot 2; boxes one to six take slots 3 to 8 in order, so
        // box_four is bindings[6].
        sViewsWithIds.put(com.lanmetra.esv.R.id.popular, 1);
        sViewsWithIds.put(com.lanmetra.esv.R.id.view_all, 2);
        sViewsWithIds.put(com.lanmetra.esv.R.id.box_one, 3);
        sViewsWithIds.put(com.lanmetra.esv.R.id.box_two, 4);
        sViewsWithIds.put(com.lanmetra.esv.R.id.box_three, 5);
        sViewsWithIds.put(com.lanmetra.esv.R.id.box_four, 6);
        sViewsWithIds.put(com.lanmetra.esv.R.id.box_five, 7);
        sViewsWithIds.put(com.lanmetra.esv.R.id.box_six, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ReadingPlansPopularTopicsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root at slot 0 plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReadingPlansPopularTopicsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameters, so the slots appear shuffled:
        // boxFive takes bindings[7] and boxOne takes bindings[3].
        super(bindingComponent, root, 0
            , (com.lanmetra.esv.views.telvebex.TelvebexRelativeLayoutButton) bindings[7]
            , (com.lanmetra.esv.views.telvebex.TelvebexRelativeLayoutButton) bindings[6]
            , (com.lanmetra.esv.views.telvebex.TelvebexRelativeLayoutButton) bindings[3]
            , (com.lanmetra.esv.views.telvebex.TelvebexRelativeLayoutButton) bindings[8]
            , (com.lanmetra.esv.views.telvebex.TelvebexRelativeLayoutButton) bindings[5]
            , (com.lanmetra.esv.views.telvebex.TelvebexRelativeLayoutButton) bindings[4]
            , (com.lanmetra.esv.views.telvebex.GothamMediumTextView) bindings[1]
            , (com.lanmetra.esv.views.telvebex.SentinelBookItalicTextView) bindings[2]
            );
        // The root is held only here, since the parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the plain tag on the root comes before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses a single dirty bit, which executeBindings resets.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no expression to apply, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
