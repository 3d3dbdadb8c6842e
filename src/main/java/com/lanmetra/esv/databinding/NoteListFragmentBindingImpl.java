/*
 * Concrete binding for the note list screen: it maps eleven views, one of them an included toolbar
 * layout that arrives as its own ToolbarPersonalBinding, and stores them in the parent's fields.
 * It declares no variables, so its own dirty mask only tracks the first bind and changes in the
 * toolbar binding. Invalidation, pending checks, the lifecycle owner and each bind pass are passed
 * on to the toolbar, so the included layout stays in step with this one.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetra.esv.R;

public class NoteListFragmentBindingImpl extends NoteListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots, matching mapBindings below; slot 1, the toolbar container, holds
        // one include, toolbar_personal, whose binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
            , new String[] {"toolbar_personal"}
            , new int[] {2}
            , new int[] {R.layout.toolbar_personal});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 3 to 10; slot 0 is the root layout.
        sViewsWithIds.put(R.id.count_text_view, 3);
        sViewsWithIds.put(R.id.sort_by, 4);
        sViewsWithIds.put(R.id.sort_gen_rev_text_view, 5);
        sViewsWithIds.put(R.id.sort_rev_gen_text_view, 6);
        sViewsWithIds.put(R.id.sort_oldest_text_view, 7);
        sViewsWithIds.put(R.id.sort_newest_text_view, 8);
        sViewsWithIds.put(R.id.bottom_line, 9);
        sViewsWithIds.put(R.id.list, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout toolbarContainer;

    public NoteListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NoteListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the included toolbar binding, which
        // onFieldChange routes to onChangeNoteListToolbar.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.lanmetra.esv.databinding.ToolbarPersonalBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The container that wraps the include has no field in the parent class, so it is kept
        // here.
        this.toolbarContainer = (android.widget.LinearLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        this.newsListLayout.setTag(null);
        // Registers the toolbar binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.noteListToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes the next pass rebind both layouts.
        noteListToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the toolbar counts as pending here even when this mask is 0.
        if (noteListToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any LiveData it observes follows the same lifecycle.
        noteListToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoteListToolbar((com.lanmetra.esv.databinding.ToolbarPersonalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoteListToolbar(com.lanmetra.esv.databinding.ToolbarPersonalBinding NoteListToolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // A change reported by the toolbar (field id 0) only sets 0x1; the real work happens
            // when executeBindings runs the toolbar's own pass.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout binds no values of its own; executeBindingsOn runs the toolbar's pending
        // bindings as part of this pass.
        executeBindingsOn(noteListToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): noteListToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
