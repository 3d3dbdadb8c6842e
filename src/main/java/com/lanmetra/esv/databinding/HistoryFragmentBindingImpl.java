/*
 * Binds the history screen layout and has no bound variables. mapBindings fills an 11-slot array
 * of views, and the private constructor casts each slot and hands it to the parent. The included
 * personal toolbar is wired in as a contained child binding. The only state is the mDirtyFlags
 * long: bit 0x1 marks a toolbar change and 0x2 marks a full invalidation. Invalidation, pending
 * checks and the lifecycle owner are all forwarded to the toolbar binding, and executeBindings
 * only clears the flags and rebinds the toolbar.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HistoryFragmentBindingImpl extends HistoryFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the 11 slots given to mapBindings; slot 1 (the LinearLayout) holds
        // the toolbar_personal include, whose binding is stored at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_personal"},
            new int[] {2},
            new int[] {com.lanmetra.esv.R.layout.toolbar_personal});
        // Each id maps to the array index the private constructor casts from; for example,
        // R.id.list goes to index 10 and is passed as the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanmetra.esv.R.id.count_text_view, 3);
        sViewsWithIds.put(com.lanmetra.esv.R.id.sort_by, 4);
        sViewsWithIds.put(com.lanmetra.esv.R.id.sort_gen_rev_text_view, 5);
        sViewsWithIds.put(com.lanmetra.esv.R.id.sort_rev_gen_text_view, 6);
        sViewsWithIds.put(com.lanmetra.esv.R.id.sort_oldest_text_view, 7);
        sViewsWithIds.put(com.lanmetra.esv.R.id.sort_newest_text_view, 8);
        sViewsWithIds.put(com.lanmetra.esv.R.id.bottom_line, 9);
        sViewsWithIds.put(com.lanmetra.esv.R.id.list, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public HistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array using both static tables; index 0 is the root
        // RelativeLayout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; its only one, id 0, is the toolbar
        // binding that onFieldChange handles.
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
        // Makes the toolbar a child binding so that it is rebound along with this one.
        setContainedBinding(this.historyToolbar);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that was used to locate this view while mapping.
        this.mboundView1.setTag(null);
        this.newsListLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already means everything is stale and so
                // covers any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind refreshes its views as well.
        historyToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (historyToolbar.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        historyToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHistoryToolbar((com.lanmetra.esv.databinding.ToolbarPersonalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHistoryToolbar(com.lanmetra.esv.databinding.ToolbarPersonalBinding HistoryToolbar, int fieldId) {
        // fieldId 0 is a change to the whole object: it sets bit 0x1 and returns true so a rebind
        // is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions of its own to evaluate, so clearing the flags and rebinding
            // the toolbar is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(historyToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
