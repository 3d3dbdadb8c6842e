/*
 * Binds the highlight screen, which has no data variables of its own, and keeps its included
 * personal toolbar binding in step with it. mapBindings fills an 11-slot array from the include
 * table and the id map. The constructor hands the slots to the base class, registers the toolbar
 * as contained, clears tags and invalidates. Dirty bits live in mDirtyFlags under this object's
 * lock: 0x2 for a full refresh, 0x1 for a toolbar change reported through onFieldChange. Pending
 * checks, invalidation, the lifecycle owner and binding passes are all passed on to the toolbar.
 */
package com.lanmetra.esv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanmetra.esv.R;

/**
 * Binding with no variables. It only forwards lifecycle, invalidation and execution to the
 * included toolbar.
 */
public class HighlightFragmentBindingImpl extends HighlightFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 11 slots. Slot 1 (a LinearLayout) holds the toolbar_personal include, which goes into
        // slot 2. Ids fill slots 3 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The arrays are parallel: include tag toolbar_personal, target slot 2 and layout
        // R.layout.toolbar_personal, all for the include inside slot 1.
        sIncludes.setIncludes(1, new String[]{"toolbar_personal"}, new int[]{2}, new int[]{R.layout.toolbar_personal});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the constructor argument at that index; for example, count_text_view in
        // slot 3 becomes countTextView.
        sViewsWithIds.put(R.id.count_text_view, 3);
        sViewsWithIds.put(R.id.sort_by, 4);
        sViewsWithIds.put(R.id.sort_gen_rev_text_view, 5);
        sViewsWithIds.put(R.id.sort_rev_gen_text_view, 6);
        sViewsWithIds.put(R.id.sort_oldest_text_view, 7);
        sViewsWithIds.put(R.id.sort_newest_text_view, 8);
        sViewsWithIds.put(R.id.bottom_line, 9);
        sViewsWithIds.put(R.id.list, 10);
    }

    /**
     * The LinearLayout in slot 1 that wraps the include; it is held only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public HighlightFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 to 10, the same count given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * -1 sets every bit until invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    private HighlightFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field: id 0 is highlightToolbar, used by onFieldChange.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (com.lanmetra.esv.databinding.ToolbarPersonalBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // Registers the toolbar binding so that its changes come back as field 0.
        setContainedBinding(this.highlightToolbar);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both tagged views get their tags cleared now that mapBindings has placed them.
        this.mboundView1.setTag(null);
        this.newsListLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the full-refresh bit. 0x1 is reserved for toolbar changes. The included toolbar
        // is invalidated as well.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes its own bindings rerun on the next pass, not just
        // this binding's flag.
        highlightToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this lock is released, so pending work in the toolbar alone still counts
        // as pending here.
        if (highlightToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The toolbar gets the same lifecycle owner, so that its LiveData observers follow this
     * fragment.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        highlightToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar registered by setContainedBinding, which is what
                // makes this cast hold.
                return onChangeHighlightToolbar((com.lanmetra.esv.databinding.ToolbarPersonalBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (fieldId 0) marks this binding dirty.
     */
    private boolean onChangeHighlightToolbar(com.lanmetra.esv.databinding.ToolbarPersonalBinding HighlightToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // executeBindings treats this bit like any other: it clears all flags and
                    // rebinds the toolbar.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are only cleared here because no views of this layout are bound to data. The
     * included toolbar is then bound.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in this same pass, after this binding's flags have
        // been cleared.
        executeBindingsOn(highlightToolbar);
    }

    /**
     * Accepts every variable id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
