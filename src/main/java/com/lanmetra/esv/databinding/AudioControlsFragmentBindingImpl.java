/*
 * Finds the views of audio_controls_fragment once, at construction, and passes them to the
 * abstract binding; nothing here binds variables or expressions, so the rebind cycle only sets and
 * clears a dirty flag. mapBindings fills a 9-slot array in which slot 0 is the root LinearLayout
 * and slots 1 to 8 are the views mapped in sViewsWithIds. invalidateAll marks the binding dirty
 * and requests a rebind, hasPendingBindings reads the flag, and executeBindings clears it.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetra.esv.R;

public class AudioControlsFragmentBindingImpl extends AudioControlsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot; for example R.id.audio_playback_speed_slider maps to 2,
        // so bindings[2] is cast to Slider for audioPlaybackSpeedSlider.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_audio_controls, 1);
        sViewsWithIds.put(R.id.audio_playback_speed_slider, 2);
        sViewsWithIds.put(R.id.audio_playback_speed_labels, 3);
        sViewsWithIds.put(R.id.audio_playback_speed_label_1, 4);
        sViewsWithIds.put(R.id.audio_playback_speed_label_2, 5);
        sViewsWithIds.put(R.id.audio_playback_speed_label_3, 6);
        sViewsWithIds.put(R.id.audio_playback_speed_label_4, 7);
        sViewsWithIds.put(R.id.audio_track_text_switch, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AudioControlsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot 0 plus the eight ids mapped above, whose highest slot is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AudioControlsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; localFieldCount is 0
        // because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.slider.Slider) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until executeBindings has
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
        // With zero observed fields, no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only clears the
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
