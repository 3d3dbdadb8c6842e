/*
 * Connects the audio_playback views to a BibleViewModel by watching two LiveData values, one for
 * the playback state and one for whether audio is playing. Changes are recorded as bits in
 * mDirtyFlags: 0x1 for the state LiveData, 0x2 for the playing LiveData, 0x4 for a new view model
 * and 0x8 for invalidateAll. setViewModel, onFieldChange and invalidateAll only set bits and
 * request a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates just the views whose inputs changed. The state decides whether the play button or the
 * buffering view is visible, and the playing flag picks the pause or play drawable.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public class AudioPlaybackBindingImpl extends AudioPlaybackBinding {

    /**
     * Null because mapBindings has no included layouts to resolve here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 20 of the bindings array. Slots 0 to 2 hold the root, the play
     * button and the buffering view; mapBindings locates these three by their tags, and the
     * constructor then clears those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.audio_top_bar, 3);
        sViewsWithIds.put(R.id.audio_close, 4);
        sViewsWithIds.put(R.id.audio_playback_controls_wrapper, 5);
        sViewsWithIds.put(R.id.audio_previous_verse, 6);
        sViewsWithIds.put(R.id.audio_previous_verse_icon, 7);
        sViewsWithIds.put(R.id.audio_previous_verse_label, 8);
        sViewsWithIds.put(R.id.audio_next_verse, 9);
        sViewsWithIds.put(R.id.audio_next_verse_icon, 10);
        sViewsWithIds.put(R.id.audio_next_verse_label, 11);
        sViewsWithIds.put(R.id.audio_volume_slider, 12);
        sViewsWithIds.put(R.id.audio_metadata_layout, 13);
        sViewsWithIds.put(R.id.audio_metadata_verse, 14);
        sViewsWithIds.put(R.id.audio_metadata_bullet_separator, 15);
        sViewsWithIds.put(R.id.audio_metadata_voice, 16);
        sViewsWithIds.put(R.id.audio_settings_controls_wrapper, 17);
        sViewsWithIds.put(R.id.audio_voices_button, 18);
        sViewsWithIds.put(R.id.audio_cast_button, 19);
        sViewsWithIds.put(R.id.audio_controls_button, 20);
    }

    /**
     * mapBindings walks the root's view tree and fills an array of 21 views, one for each slot
     * named above or tagged in the layout.
     */
    public AudioPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each array slot is cast to the view type its superclass field expects. The 2 reserves two
     * observable slots: 0 for the playback-state LiveData and 1 for the is-playing LiveData.
     */
    private AudioPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.slider.Slider) bindings[12]
            );
        // Clears the lookup tags of these three views now that they are held in fields.
        this.audioBufferingView.setTag(null);
        this.audioPlayButton.setTag(null);
        this.audioPlaybackRoot.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view finds it.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets both visibilities and the drawable even
        // before a view model is given.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x8, which matches both the 0xd and the 0xe masks in executeBindings,
     * so every bound view is refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again whenever a change has been
     * recorded but not yet applied.
     */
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
     * Routes the viewModel id to setViewModel and reports false for any other id. A value of
     * another type passed for id 4 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the generated id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.lanmetra.esv.ui.bible.BibleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks, so a new model re-registers both LiveData observers and
     * recomputes every bound value on the next pass. notifyPropertyChanged(4) lets anything
     * observing this variable react.
     */
    @Override
    public void setViewModel(@Nullable com.lanmetra.esv.ui.bible.BibleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration, 0 or 1, and a true return asks for a rebind; any other slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAudioPlaybackStateLiveData((androidx.lifecycle.LiveData<com.lanmetra.esv.audio.playback.AudioPlaybackState>) object, fieldId);
            case 1 :
                return onChangeViewModelAudioIsPlayingLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. Bit 0x1 is outside mask 0xe, so this change updates only
     * the visibilities and leaves the drawable alone.
     */
    private boolean onChangeViewModelAudioPlaybackStateLiveData(androidx.lifecycle.LiveData<com.lanmetra.esv.audio.playback.AudioPlaybackState> ViewModelAudioPlaybackStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: bit 0x2 is outside mask 0xd, so an emission from the is-playing
     * LiveData only reloads the play button's drawable.
     */
    private boolean onChangeViewModelAudioIsPlayingLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAudioIsPlayingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a new view model whose state is BUFFERING and whose playing value is true sets bit
     * 0x4. Both masks match, so the play button becomes INVISIBLE (4), the buffering view becomes
     * VISIBLE (0) and the pause drawable is applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while the views are being
        // updated sets fresh bits and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelAudioIsPlayingLiveDataGetValue = null;
        androidx.lifecycle.LiveData<com.lanmetra.esv.audio.playback.AudioPlaybackState> viewModelAudioPlaybackStateLiveData = null;
        android.graphics.drawable.Drawable viewModelAudioIsPlayingLiveDataAudioPlayButtonAndroidDrawableIcAudioPauseAudioPlayButtonAndroidDrawableIcAudioPlay = null;
        com.lanmetra.esv.audio.playback.AudioPlaybackState viewModelAudioPlaybackStateLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAudioIsPlayingLiveData = null;
        boolean viewModelAudioPlaybackStateLiveDataGetValueBooleanTrue = false;
        int audioBufferingViewVisibility = 0;
        // Read once into a local, so both branches use the same model even if setViewModel runs
        // during the pass.
        com.lanmetra.esv.ui.bible.BibleViewModel viewModel = mViewModel;
        int audioPlayButtonVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd = 0x1 | 0x4 | 0x8: the state LiveData emitted, the model changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.audioPlaybackStateLiveData
                        viewModelAudioPlaybackStateLiveData = viewModel.getAudioPlaybackStateLiveData();
                    }
                    // Registers slot 0 with the current LiveData. Passing null when there is no
                    // view model drops any earlier observation, so an old model's state no longer
                    // triggers rebinds.
                    updateLiveDataRegistration(0, viewModelAudioPlaybackStateLiveData);


                    // A missing LiveData or a null value compares unequal to BUFFERING, which
                    // gives the default of play button visible and buffering view hidden.
                    if (viewModelAudioPlaybackStateLiveData != null) {
                        // read viewModel.audioPlaybackStateLiveData.getValue()
                        viewModelAudioPlaybackStateLiveDataGetValue = viewModelAudioPlaybackStateLiveData.getValue();
                    }


                    // read viewModel.audioPlaybackStateLiveData.getValue() == AudioPlaybackState.BUFFERING
                    viewModelAudioPlaybackStateLiveDataGetValueBooleanTrue = (viewModelAudioPlaybackStateLiveDataGetValue) == (com.lanmetra.esv.audio.playback.AudioPlaybackState.BUFFERING);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelAudioPlaybackStateLiveDataGetValueBooleanTrue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.audioPlaybackStateLiveData.getValue() == AudioPlaybackState.BUFFERING ? View.INVISIBLE : View.VISIBLE
                audioPlayButtonVisibility = ((viewModelAudioPlaybackStateLiveDataGetValueBooleanTrue) ? (4) : (0));
                // read viewModel.audioPlaybackStateLiveData.getValue() == AudioPlaybackState.BUFFERING ? View.VISIBLE : View.INVISIBLE
                audioBufferingViewVisibility = ((viewModelAudioPlaybackStateLiveDataGetValueBooleanTrue) ? (0) : (4));
            }

                // Mask 0xe = 0x2 | 0x4 | 0x8: the is-playing LiveData emitted, the model changed,
                // or everything was invalidated.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.audioIsPlayingLiveData
                            viewModelAudioIsPlayingLiveData = viewModel.getAudioIsPlayingLiveData();
                        }
                        // Same registration step for slot 1, with the same effect when the model
                        // is null.
                        updateLiveDataRegistration(1, viewModelAudioIsPlayingLiveData);


                        if (viewModelAudioIsPlayingLiveData != null) {
                            // read viewModel.audioIsPlayingLiveData.getValue()
                            viewModelAudioIsPlayingLiveDataGetValue = viewModelAudioIsPlayingLiveData.getValue();
                        }

                    if((dirtyFlags & 0xeL) != 0) {
                        // safeUnbox turns a null Boolean into false, so the play drawable is
                        // chosen when no value has arrived yet.
                        if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelAudioIsPlayingLiveDataGetValue)) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // read viewModel.audioIsPlayingLiveData.getValue() ? @drawable/ic_audio_pause : @drawable/ic_audio_play
                    viewModelAudioIsPlayingLiveDataAudioPlayButtonAndroidDrawableIcAudioPauseAudioPlayButtonAndroidDrawableIcAudioPlay = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelAudioIsPlayingLiveDataGetValue)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(audioPlayButton.getContext(), R.drawable.ic_audio_pause)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(audioPlayButton.getContext(), R.drawable.ic_audio_play)));
                }
        }
        // Views are written only for the masks that were dirty, so an is-playing change never
        // touches visibility and a state change never reloads the drawable.
        if ((dirtyFlags & 0xdL) != 0) {

            this.audioBufferingView.setVisibility(audioBufferingViewVisibility);
            this.audioPlayButton.setVisibility(audioPlayButtonVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The drawable was resolved through AppCompatResources using the button's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.audioPlayButton, viewModelAudioIsPlayingLiveDataAudioPlayButtonAndroidDrawableIcAudioPauseAudioPlayButtonAndroidDrawableIcAudioPlay);
        }
    }
    /**
     * Overwritten with 0x8 by invalidateAll at the end of the constructor. Every read and write of
     * this field happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
