/*
 * Concrete binding for personal_fragment. mapBindings walks the inflated tree once and fills a
 * 30-slot array: the root is at slot 0 and the ids in sViewsWithIds are at slots 1 to 29. The
 * private constructor passes those slots to the parent in the parent's parameter order. No
 * variables are bound, so the rebind cycle only handles mDirtyFlags, which is guarded by
 * synchronizing on this. The constructor's invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings tests it, and executeBindings resets it to 0.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PersonalFragmentBindingImpl extends PersonalFragmentBinding  {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so the ids
     * start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: personal_toolbar gets 1, so the Toolbar comes back in bindings[1] and is passed
        // as personalToolbar.
        sViewsWithIds.put(com.lanmetra.esv.R.id.personal_toolbar, 1);
        sViewsWithIds.put(com.lanmetra.esv.R.id.toolbar_layout, 2);
        sViewsWithIds.put(com.lanmetra.esv.R.id.header_title, 3);
        sViewsWithIds.put(com.lanmetra.esv.R.id.done_button, 4);
        sViewsWithIds.put(com.lanmetra.esv.R.id.done_image_view, 5);
        sViewsWithIds.put(com.lanmetra.esv.R.id.bookmark_layout_wrapper, 6);
        sViewsWithIds.put(com.lanmetra.esv.R.id.bookmark_red_wrapper, 7);
        sViewsWithIds.put(com.lanmetra.esv.R.id.bookmark_red, 8);
        sViewsWithIds.put(com.lanmetra.esv.R.id.bookmark_red_text, 9);
        sViewsWithIds.put(com.lanmetra.esv.R.id.bookmark_blue_wrapper, 10);
        sViewsWithIds.put(com.lanmetra.esv.R.id.bookmark_blue, 11);
        sViewsWithIds.put(com.lanmetra.esv.R.id.bookmark_blue_text, 12);
        sViewsWithIds.put(com.lanmetra.esv.R.id.bookmark_gold_wrapper, 13);
        sViewsWithIds.put(com.lanmetra.esv.R.id.bookmark_gold, 14);
        sViewsWithIds.put(com.lanmetra.esv.R.id.bookmark_gold_text, 15);
        sViewsWithIds.put(com.lanmetra.esv.R.id.note_layout, 16);
        sViewsWithIds.put(com.lanmetra.esv.R.id.note_image, 17);
        sViewsWithIds.put(com.lanmetra.esv.R.id.favorite_layout, 18);
        sViewsWithIds.put(com.lanmetra.esv.R.id.favorite_image, 19);
        sViewsWithIds.put(com.lanmetra.esv.R.id.highlight_layout, 20);
        sViewsWithIds.put(com.lanmetra.esv.R.id.highlight_image, 21);
        sViewsWithIds.put(com.lanmetra.esv.R.id.history_layout, 22);
        sViewsWithIds.put(com.lanmetra.esv.R.id.history_image, 23);
        sViewsWithIds.put(com.lanmetra.esv.R.id.sign_in_layout, 24);
        sViewsWithIds.put(com.lanmetra.esv.R.id.sign_in_image, 25);
        sViewsWithIds.put(com.lanmetra.esv.R.id.sign_in_text, 26);
        sViewsWithIds.put(com.lanmetra.esv.R.id.syncing_progress, 27);
        sViewsWithIds.put(com.lanmetra.esv.R.id.wait, 28);
        sViewsWithIds.put(com.lanmetra.esv.R.id.progress_bar, 29);
    }

    public PersonalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array length, one slot for each index from 0 to 29; adding an id here means
        // raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot, or it throws ClassCastException here. The
     * order follows the parent's parameters, so slots appear shuffled; for example, bookmarkBlue
     * takes bindings[11].
     */
    private PersonalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the plain tag on the root view; setRootTag then stores this binding on the root,
        // which is how it is found again from that view.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; 0x1L means this whole binding needs a rebind.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true; no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind; after this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
