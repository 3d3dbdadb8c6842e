/*
 * Concrete binding for audio_layout that connects a BibleViewModel to the play controls. The
 * constructor maps the view hierarchy into a 21-slot array, casts each slot into the parent's
 * fields, then marks everything dirty and requests a rebind. Two LiveData values are observed. The
 * playback state decides whether the buffering view or the play button is visible, and the
 * is-playing flag picks the pause or play drawable. Setting the view model or a LiveData change
 * sets bits in mDirtyFlags, and executeBindings reads and clears those bits to update only the
 * affected views.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public class AudioLayoutBindingImpl extends AudioLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 3 to 20; slots 0, 1 and 2
        // (root layout, play button and buffering view, going by the constructor's casts) are not
        // listed here.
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

    public AudioLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, one more than the highest slot index 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AudioLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable fields: the playback-state LiveData at id 0 and the
        // is-playing LiveData at id 1. Each slot is cast to the type its parent field expects, so
        // slot numbers must agree with the id map above.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.slider.Slider) bindings[12]
            );
        // Clears the tags of the three views not listed in sViewsWithIds once they are mapped;
        // setRootTag then attaches this binding to the root view.
        this.audioBufferingView.setTag(null);
        this.audioLayout.setTag(null);
        this.audioPlayButton.setTag(null);
        setRootTag(root);
        // Starts the first bind; without it the views would keep their layout defaults until a
        // variable or LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags with 0x8, the invalidate-all bit contained
                // in both update masks 0xd and 0xe, so every view is refreshed on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 5 is accepted; any other id leaves the binding untouched and returns
        // false, so the caller knows it was not handled.
        boolean variableSet = true;
        // 5 is the binding id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.lanmetra.esv.ui.bible.BibleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanmetra.esv.ui.bible.BibleViewModel ViewModel) {
        // Stored before the flag is set, so a pass that sees bit 0x4 also reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads both LiveData values and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        // Reports the change under the same id 5 that setVariable uses.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id passed to updateLiveDataRegistration in executeBindings: 0
        // for playback state, 1 for is-playing; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAudioPlaybackStateLiveData((androidx.lifecycle.LiveData<com.lanmetra.esv.audio.playback.AudioPlaybackState>) object, fieldId);
            case 1 :
                return onChangeViewModelAudioIsPlayingLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAudioPlaybackStateLiveData(androidx.lifecycle.LiveData<com.lanmetra.esv.audio.playback.AudioPlaybackState> ViewModelAudioPlaybackStateLiveData, int fieldId) {
        // Only fieldId 0 marks a change; it sets bit 0x1, which mask 0xd contains but 0xe does
        // not, so only the buffering and play-button visibility are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAudioIsPlayingLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAudioIsPlayingLiveData, int fieldId) {
        // Same pattern with bit 0x2, which only mask 0xe contains, so only the play button
        // drawable is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelAudioIsPlayingLiveDataGetValue = null;
        boolean viewModelAudioPlaybackStateLiveDataGetValueIsBuffering = false;
        int audioBufferingViewVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAudioIsPlayingLiveDataGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAudioIsPlayingLiveData = null;
        int audioPlayButtonVisibility = 0;
        androidx.lifecycle.LiveData<com.lanmetra.esv.audio.playback.AudioPlaybackState> viewModelAudioPlaybackStateLiveData = null;
        com.lanmetra.esv.ui.bible.BibleViewModel viewModel = mViewModel;
        com.lanmetra.esv.audio.playback.AudioPlaybackState viewModelAudioPlaybackStateLiveDataGetValue = null;
        android.graphics.drawable.Drawable viewModelAudioIsPlayingLiveDataGetValueAppCompatResourcesGetDrawableAudioPlayButtonGetContextIcAudioPauseViewModelAudioIsPlayingLiveDataGetValueAppCompatResourcesGetDrawableAudioPlayButtonGetContextIcAudioPlay = null;

        // 0xd matches a playback-state change, a new view model or invalidate-all.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null view model the LiveData stays null, the state is null and
                // isBuffering is false, so the buffering view becomes INVISIBLE and the play
                // button VISIBLE.
                if (viewModel != null) {
                    // read viewModel.audioPlaybackStateLiveData
                    viewModelAudioPlaybackStateLiveData = viewModel.getAudioPlaybackStateLiveData();
                }
                // Registering on every matching pass keeps observer id 0 on whichever LiveData the
                // current view model returns, including null when there is no view model.
                updateLiveDataRegistration(0, viewModelAudioPlaybackStateLiveData);


                if (viewModelAudioPlaybackStateLiveData != null) {
                    // read viewModel.audioPlaybackStateLiveData.getValue()
                    viewModelAudioPlaybackStateLiveDataGetValue = viewModelAudioPlaybackStateLiveData.getValue();
                }


                // read viewModel.audioPlaybackStateLiveData.getValue() == AudioPlaybackState.BUFFERING
                viewModelAudioPlaybackStateLiveDataGetValueIsBuffering = (viewModelAudioPlaybackStateLiveDataGetValue) == (com.lanmetra.esv.audio.playback.AudioPlaybackState.BUFFERING);
            // Records the branch taken in the local flag copy, as in the flag mapping: 0x80 and
            // 0x200 for BUFFERING, 0x40 and 0x100 otherwise.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelAudioPlaybackStateLiveDataGetValueIsBuffering) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // buffering ? View.VISIBLE : View.INVISIBLE
                audioBufferingViewVisibility = ((viewModelAudioPlaybackStateLiveDataGetValueIsBuffering) ? (View.VISIBLE) : (View.INVISIBLE));
                // buffering ? View.INVISIBLE : View.VISIBLE
                audioPlayButtonVisibility = ((viewModelAudioPlaybackStateLiveDataGetValueIsBuffering) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // 0xe matches an is-playing change, a new view model or invalidate-all.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.audioIsPlayingLiveData
                    viewModelAudioIsPlayingLiveData = viewModel.getAudioIsPlayingLiveData();
                }
                // Changes on this LiveData arrive at onFieldChange as local id 1.
                updateLiveDataRegistration(1, viewModelAudioIsPlayingLiveData);


                // safeUnbox below turns a null Boolean into false, so with no view model or no
                // value yet the play drawable is chosen.
                if (viewModelAudioIsPlayingLiveData != null) {
                    // read viewModel.audioIsPlayingLiveData.getValue()
                    viewModelAudioIsPlayingLiveDataGetValue = viewModelAudioIsPlayingLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.audioIsPlayingLiveData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAudioIsPlayingLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAudioIsPlayingLiveDataGetValue);
            // Records 0x20 in the local copy when playing and 0x10 when not.
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelAudioIsPlayingLiveDataGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // playing ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play
                viewModelAudioIsPlayingLiveDataGetValueAppCompatResourcesGetDrawableAudioPlayButtonGetContextIcAudioPauseViewModelAudioIsPlayingLiveDataGetValueAppCompatResourcesGetDrawableAudioPlayButtonGetContextIcAudioPlay = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAudioIsPlayingLiveDataGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(audioPlayButton.getContext(), R.drawable.ic_audio_pause)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(audioPlayButton.getContext(), R.drawable.ic_audio_play)));
        }
        // Views are written only after the values are computed, and only for the groups whose mask
        // matched; INVISIBLE, unlike GONE, keeps each view's layout space.
        if ((dirtyFlags & 0xdL) != 0) {

            this.audioBufferingView.setVisibility(audioBufferingViewVisibility);
            this.audioPlayButton.setVisibility(audioPlayButtonVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Reached only when 0xe matched, so the drawable is reloaded only after an is-playing,
            // view-model or invalidate-all change.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.audioPlayButton, viewModelAudioIsPlayingLiveDataGetValueAppCompatResourcesGetDrawableAudioPlayButtonGetContextIcAudioPauseViewModelAudioIsPlayingLiveDataGetValueAppCompatResourcesGetDrawableAudioPlayButtonGetContextIcAudioPlay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.audioPlaybackStateLiveData
        flag 1 (0x2L): viewModel.audioIsPlayingLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): audio not playing
        flag 5 (0x20L): audio playing
        flag 6 (0x40L): playback state not BUFFERING
        flag 7 (0x80L): playback state BUFFERING
        flag 8 (0x100L): playback state not BUFFERING
        flag 9 (0x200L): playback state BUFFERING
    flag mapping end*/
}
