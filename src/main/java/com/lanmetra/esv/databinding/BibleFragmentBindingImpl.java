/*
 * Binds the Bible screen's layout to a SingleActivityViewModel and hosts the included
 * audio_playback binding. Three LiveData values from that view model drive the slider title text
 * and whether the done and cancel buttons are shown. Setters and LiveData callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, re-reads
 * just the LiveData whose bits are set, re-registers their observers and writes the views. The
 * included audio binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed along with this one.
 */
package com.lanmetra.esv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.lanmetra.esv.R;

public class BibleFragmentBindingImpl extends BibleFragmentBinding {

    /**
     * Describes the one include in the layout: the audio_playback layout nested in the view at
     * slot 1 is bound into slot 5 of the 38-slot bindings array, which is why the constructor
     * casts bindings[5] to AudioPlaybackBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(1, new String[]{"audio_playback"}, new int[]{5}, new int[]{R.layout.audio_playback});
        // Maps layout ids to slots 6 to 37 of the bindings array. Slot 0 is the root, and slots 1
        // to 4 are not looked up by id here. Adding a view means choosing a new slot and raising
        // the 38 used by mapBindings and IncludedLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bible_recycler_view, 6);
        sViewsWithIds.put(R.id.top_bar, 7);
        sViewsWithIds.put(R.id.esv_button, 8);
        sViewsWithIds.put(R.id.top_bar_title, 9);
        sViewsWithIds.put(R.id.search_button, 10);
        sViewsWithIds.put(R.id.scrolling_title_bar, 11);
        sViewsWithIds.put(R.id.scroll_title, 12);
        sViewsWithIds.put(R.id.text_tracking_pill, 13);
        sViewsWithIds.put(R.id.text_tracking_pill_resume, 14);
        sViewsWithIds.put(R.id.text_tracking_pill_dismiss, 15);
        sViewsWithIds.put(R.id.bottom_bar, 16);
        sViewsWithIds.put(R.id.personal_button, 17);
        sViewsWithIds.put(R.id.personal_image, 18);
        sViewsWithIds.put(R.id.reading_plans_button, 19);
        sViewsWithIds.put(R.id.reading_plans_image, 20);
        sViewsWithIds.put(R.id.library_button, 21);
        sViewsWithIds.put(R.id.library, 22);
        sViewsWithIds.put(R.id.audio_button, 23);
        sViewsWithIds.put(R.id.audio_image, 24);
        sViewsWithIds.put(R.id.settings_button, 25);
        sViewsWithIds.put(R.id.settings_image, 26);
        sViewsWithIds.put(R.id.fragment_container_book_picker, 27);
        sViewsWithIds.put(R.id.frame_verse_popup, 28);
        sViewsWithIds.put(R.id.frame_crossref_popup, 29);
        sViewsWithIds.put(R.id.frame_footnote_popup, 30);
        sViewsWithIds.put(R.id.frame_note_popup, 31);
        sViewsWithIds.put(R.id.dragView, 32);
        sViewsWithIds.put(R.id.slider_top_bar, 33);
        sViewsWithIds.put(R.id.cancel_button_image_view, 34);
        sViewsWithIds.put(R.id.slider_scroll_view, 35);
        sViewsWithIds.put(R.id.nav_host_fragment_library, 36);
        sViewsWithIds.put(R.id.nav_host_fragment_reading_plans, 37);
    }

    public BibleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns an Object[38] holding each
        // mapped view or included binding at its slot, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    /**
     * Bit meanings, from the code below: 0x1 audio include changed, 0x2 slider title LiveData, 0x4
     * done visibility LiveData, 0x8 cancel visibility LiveData, 0x20 activity view model replaced,
     * 0x40 refresh everything. 0x80 to 0x400 are only set on the local copy inside
     * executeBindings. Starting at -1L marks every bit dirty until the constructor's invalidateAll
     * sets it to 0x40.
     */
    private long mDirtyFlags = -1L;

    private BibleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange: the
        // audio include and the three LiveData values.
        super(bindingComponent, root, 4
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (com.lanmetra.esv.databinding.AudioPlaybackBinding) bindings[5]
                , (com.lanmetra.esv.bible.ui.BibleRecyclerView) bindings[6]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.ImageView) bindings[8]
                , (androidx.fragment.app.FragmentContainerView) bindings[27]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.FrameLayout) bindings[30]
                , (android.widget.FrameLayout) bindings[31]
                , (android.widget.FrameLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[21]
                , (androidx.fragment.app.FragmentContainerView) bindings[36]
                , (androidx.fragment.app.FragmentContainerView) bindings[37]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[12]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ScrollView) bindings[35]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[33]
                , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[13]
                , (com.google.android.material.chip.Chip) bindings[15]
                , (com.google.android.material.chip.Chip) bindings[14]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the tags the layout left on these views. setRootTag then tags the root with this
        // binding so a later bind on the same view can find it.
        this.activityBible.setTag(null);
        // Makes the audio_playback binding a child, so rebind requests from it are routed through
        // this binding.
        setContainedBinding(this.audioPlayback);
        this.cancelButton.setTag(null);
        this.doneButton.setTag(null);
        this.sliderTitle.setTag(null);
        this.slidingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 is enough because 0x40 lies inside every mask tested in
            // executeBindings, so all three view updates run on the next pass.
            mDirtyFlags = 0x40L;
        }
        audioPlayback.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if this binding has dirty bits or the included audio binding does.
        if (audioPlayback.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the variable id: 2 sets the Bible view model and 1 the activity view
        // model, each through a cast that throws ClassCastException for a wrong type. Any other id
        // returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setBibleViewModel((com.lanmetra.esv.ui.bible.BibleViewModel) variable);
        } else if (1 == variableId) {
            setActivityViewModel((com.lanmetra.esv.ui.SingleActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBibleViewModel(@Nullable com.lanmetra.esv.ui.bible.BibleViewModel BibleViewModel) {
        // Only stores the reference; unlike setActivityViewModel it marks no dirty bit and
        // requests no rebind.
        this.mBibleViewModel = BibleViewModel;
    }

    @Override
    public void setActivityViewModel(@Nullable com.lanmetra.esv.ui.SingleActivityViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized (this) {
            // 0x20 lies in all three masks, 0x62, 0x64 and 0x68, so a new view model makes
            // executeBindings re-read and re-register all three LiveData values in place of the
            // old model's.
            mDirtyFlags |= 0x20L;
        }
        // Reports property id 1, the id setVariable uses for the activity view model, as changed
        // before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observers start and stop with
        // this screen's.
        super.setLifecycleOwner(lifecycleOwner);
        audioPlayback.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observed object at a local field id changes. Each handler sets that field's
        // dirty bit and returns true so a rebind follows; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeAudioPlayback((com.lanmetra.esv.databinding.AudioPlaybackBinding) object, fieldId);
            case 1:
                return onChangeActivityViewModelSliderTitle((LiveData<String>) object, fieldId);
            case 2:
                return onChangeActivityViewModelDoneButtonVisible((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeActivityViewModelCancelButtonVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAudioPlayback(com.lanmetra.esv.databinding.AudioPlaybackBinding AudioPlayback, int fieldId) {
        // Only fieldId 0 counts as a change. Any other field id marks nothing and returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which selects only the slider title block (mask 0x62).
     */
    private boolean onChangeActivityViewModelSliderTitle(LiveData<String> ActivityViewModelSliderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which selects only the done-button block (mask 0x64).
     */
    private boolean onChangeActivityViewModelDoneButtonVisible(LiveData<Boolean> ActivityViewModelDoneButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which selects only the cancel-button block (mask 0x68).
     */
    private boolean onChangeActivityViewModelCancelButtonVisible(LiveData<Boolean> ActivityViewModelCancelButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock. A change arriving while the views are
            // written then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityViewModelSliderTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> activityViewModelSliderTitle = null;
        int activityViewModelDoneButtonVisibleGetValueVisibleGone = 0;
        boolean activityViewModelDoneButtonVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> activityViewModelDoneButtonVisible = null;
        java.lang.Boolean activityViewModelDoneButtonVisibleGetValue1 = null;
        boolean activityViewModelCancelButtonVisibleGetValue = false;
        int activityViewModelCancelButtonVisibleGetValueVisibleGone = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> activityViewModelCancelButtonVisible = null;
        java.lang.Boolean activityViewModelCancelButtonVisibleGetValue1 = null;
        com.lanmetra.esv.ui.SingleActivityViewModel activityViewModel = mActivityViewModel;

        // 0x6e is the union of the three block masks. Example: only the done LiveData fired, so
        // dirtyFlags is 0x4. 0x4 & 0x64 is nonzero, while 0x4 & 0x62 and 0x4 & 0x68 are zero, so
        // only the done button's visibility is recomputed and set.
        if ((dirtyFlags & 0x6eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                if (activityViewModel != null) {
                    // read activityViewModel.sliderTitle
                    activityViewModelSliderTitle = activityViewModel.getSliderTitle();
                }
                // Points local field 1 at the current title LiveData, replacing any earlier one;
                // with null the earlier observation is dropped. This is what lets later title
                // changes reach onChangeActivityViewModelSliderTitle.
                updateLiveDataRegistration(1, activityViewModelSliderTitle);


                if (activityViewModelSliderTitle != null) {
                    // read activityViewModel.sliderTitle.getValue()
                    activityViewModelSliderTitleGetValue = activityViewModelSliderTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (activityViewModel != null) {
                    // read activityViewModel.doneButtonVisible
                    activityViewModelDoneButtonVisible = activityViewModel.getDoneButtonVisible();
                }
                updateLiveDataRegistration(2, activityViewModelDoneButtonVisible);


                // If the view model, the LiveData or its value is null, safeUnbox turns the
                // missing Boolean into false. The button then becomes View.GONE instead of the
                // unboxing throwing.
                if (activityViewModelDoneButtonVisible != null) {
                    // read activityViewModel.doneButtonVisible.getValue()
                    activityViewModelDoneButtonVisibleGetValue1 = activityViewModelDoneButtonVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(activityViewModel.doneButtonVisible.getValue())
                activityViewModelDoneButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(activityViewModelDoneButtonVisibleGetValue1);
                // Records the branch taken, 0x100 for true or 0x80 for false, in the local flags
                // only.
                if((dirtyFlags & 0x64L) != 0) {
                    if(activityViewModelDoneButtonVisibleGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(activityViewModel.doneButtonVisible.getValue()) ? View.VISIBLE : View.GONE
                    activityViewModelDoneButtonVisibleGetValueVisibleGone = ((activityViewModelDoneButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (activityViewModel != null) {
                    // read activityViewModel.cancelButtonVisible
                    activityViewModelCancelButtonVisible = activityViewModel.getCancelButtonVisible();
                }
                // Same steps as for the done button, using local field 3 and recording 0x400 or
                // 0x200.
                updateLiveDataRegistration(3, activityViewModelCancelButtonVisible);


                if (activityViewModelCancelButtonVisible != null) {
                    // read activityViewModel.cancelButtonVisible.getValue()
                    activityViewModelCancelButtonVisibleGetValue1 = activityViewModelCancelButtonVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(activityViewModel.cancelButtonVisible.getValue())
                activityViewModelCancelButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(activityViewModelCancelButtonVisibleGetValue1);
                if((dirtyFlags & 0x68L) != 0) {
                    if(activityViewModelCancelButtonVisibleGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(activityViewModel.cancelButtonVisible.getValue()) ? View.VISIBLE : View.GONE
                    activityViewModelCancelButtonVisibleGetValueVisibleGone = ((activityViewModelCancelButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after all values are computed, and only for blocks whose bits
        // were set, so a view whose LiveData did not change is left alone.
        if ((dirtyFlags & 0x68L) != 0) {

            this.cancelButton.setVisibility(activityViewModelCancelButtonVisibleGetValueVisibleGone);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.doneButton.setVisibility(activityViewModelDoneButtonVisibleGetValueVisibleGone);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null title, from a null view model, LiveData or value, is passed to the adapter as
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sliderTitle, activityViewModelSliderTitleGetValue);
        }
        // Runs the included audio binding's pending bindings on every pass, whatever bits were set
        // here.
        executeBindingsOn(audioPlayback);
    }
}
