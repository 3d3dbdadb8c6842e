/*
 * Maps the audio_voice_profile_dialog views into their fields and otherwise does no binding work,
 * because it has no variables or observed values. The constructor fills the fields from
 * mapBindings, and executeBindings only clears the dirty flags. After the first pass,
 * hasPendingBindings therefore reports false until invalidateAll sets bit 0x1 again.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public class AudioVoiceProfileDialogBindingImpl extends AudioVoiceProfileDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 7 are found by view id; slot 0 is the root, windowWrapper, which is found by its
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.speaker_photo, 2);
        sViewsWithIds.put(R.id.speaker_name, 3);
        sViewsWithIds.put(R.id.play_pause_sample, 4);
        sViewsWithIds.put(R.id.play_pause_sample_icon, 5);
        sViewsWithIds.put(R.id.play_pause_sample_text, 6);
        sViewsWithIds.put(R.id.speaker_bio, 7);
    }

    public AudioVoiceProfileDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AudioVoiceProfileDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's lookup tag now that the view is held in windowWrapper.
        this.windowWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * Stores nothing and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because no LiveData or observable slot is ever registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views, so clearing the flags only ends the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten with 0x1 by invalidateAll at the end of the constructor; guarded by
     * synchronized(this) wherever it is touched.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
