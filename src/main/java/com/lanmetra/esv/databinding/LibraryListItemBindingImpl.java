/*
 * Keeps a library list row's progress bar in step with a library item and a library view model.
 * Setters and change callbacks only set bits in a shared dirty-flag mask under the object's lock
 * and request a rebind. executeBindings later takes and clears that mask, re-registers the
 * observed download-state flow and LiveData sources, and updates only the views whose inputs
 * changed. The bar is visible only while a download is running and the current item's slug equals
 * this row's slug, and its progress comes from the view model's progress value.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetra.esv.R;

public class LibraryListItemBindingImpl extends LibraryListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image button is found by id, at slot 2; the constructor's casts show that slots
        // 0 and 1 hold the root frame and the progress bar.
        sViewsWithIds.put(R.id.image_button, 2);
    }

    public LibraryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots must agree with the indices in sViewsWithIds and in the private
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibraryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observed fields: slot 0 for the download-state flow,
        // 1 for the current-item LiveData and 2 for the progress LiveData, as handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.libraryItemContainer.setTag(null);
        this.progressBar.setTag(null);
        // setRootTag marks the root so this binding can be found again from that view.
        setRootTag(root);
        // invalidateAll replaces the all-ones starting mask with 0x20, which every mask test in
        // executeBindings includes, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x20 on its own passes the 0x3f,
                // 0x3b and 0x34 checks.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from setters whose values have not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches neither branch leaves the bindings untouched and returns false, so
        // the caller can tell the variable is not part of this layout.
        if (3 == variableId) {
            setLibraryItem((com.lanmetra.esv.library.domain.model.LibraryItem) variable);
        }
        else if (5 == variableId) {
            setViewmodel((com.lanmetra.esv.ui.library.LibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLibraryItem(@Nullable com.lanmetra.esv.library.domain.model.LibraryItem LibraryItem) {
        this.mLibraryItem = LibraryItem;
        synchronized(this) {
            // 0x8 falls inside 0x3b but not 0x34, so a new item recomputes visibility and leaves
            // the progress value alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.lanmetra.esv.ui.library.LibraryViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 lies in both 0x3b and 0x34, so a new view model makes the next pass re-read its
            // flow and both LiveData sources and redo both visibility and progress.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are the slots passed to the registration calls in executeBindings: 0 for
        // the isDownloading flow, 1 for currentLibraryItem and 2 for downloadProgress.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsDownloading((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentLibraryItem((androidx.lifecycle.LiveData<com.lanmetra.esv.library.domain.model.LibraryItem>) object, fieldId);
            case 2 :
                return onChangeViewmodelDownloadProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsDownloading(kotlinx.coroutines.flow.StateFlow<Boolean> ViewmodelIsDownloading, int fieldId) {
        // Only a whole-value change (field id 0) marks the binding dirty; for any other id, false
        // asks for no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewmodelCurrentLibraryItem(androidx.lifecycle.LiveData<com.lanmetra.esv.library.domain.model.LibraryItem> ViewmodelCurrentLibraryItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewmodelDownloadProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelDownloadProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x4 is in 0x34 but not in 0x3b, so a progress change updates setProgress only and
            // skips the visibility work.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives while the views are
            // being set lands in a fresh mask for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmetra.esv.library.domain.model.LibraryItem libraryItem = mLibraryItem;
        com.lanmetra.esv.ui.library.LibraryViewModel viewmodel = mViewmodel;
        // These defaults apply when the view model or its sources are null: not downloading, so
        // the bar is GONE, and progress 0.
        boolean viewmodelIsDownloading = false;
        int viewmodelDownloadProgressGetValue = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x3b covers every input to the visibility except the progress value.
                if ((dirtyFlags & 0x3bL) != 0) {
                    kotlinx.coroutines.flow.StateFlow<Boolean> viewmodelIsDownloadingFlow = null;
                    if (viewmodel != null) {
                        viewmodelIsDownloadingFlow = viewmodel.isDownloading();
                    }
                    // Registering slot 0 on each pass ties onFieldChange to the flow of the view
                    // model held now.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelIsDownloadingFlow);
                    if (viewmodelIsDownloadingFlow != null) {
                        viewmodelIsDownloading = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsDownloadingFlow.getValue());
                    }
                    if ((dirtyFlags & 0x3bL) != 0) {
                        // The 0x80 and 0x40 bits record which branch was taken; only 0x80 leads to
                        // reading the current library item below.
                        if(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsDownloading)) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewmodelDownloadProgress = null;
                    if (viewmodel != null) {
                        // read viewmodel.getDownloadProgress()
                        viewmodelDownloadProgress = viewmodel.getDownloadProgress();
                    }
                    updateLiveDataRegistration(2, viewmodelDownloadProgress);
                    if (viewmodelDownloadProgress != null) {
                        // safeUnbox turns a null progress value into 0.
                        viewmodelDownloadProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDownloadProgress.getValue());
                    }
                }
        }
        com.lanmetra.esv.library.domain.model.LibraryItem viewmodelCurrentLibraryItemGetValue = null;
        Object currentLibraryItemSlug = null;
        Object libraryItemSlug = null;
        androidx.lifecycle.LiveData<com.lanmetra.esv.library.domain.model.LibraryItem> viewmodelCurrentLibraryItem = null;
        boolean booleanTrueFalse = false;
        int databindingViewVISIBLEViewGONE = 0;

        // When no download is running, the slug comparison is skipped, since booleanTrueFalse is
        // forced to false below anyway.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.getCurrentLibraryItem()
                viewmodelCurrentLibraryItem = viewmodel.getCurrentLibraryItem();
            }
            updateLiveDataRegistration(1, viewmodelCurrentLibraryItem);
            if (viewmodelCurrentLibraryItem != null) {
                viewmodelCurrentLibraryItemGetValue = viewmodelCurrentLibraryItem.getValue();
            }

            if (libraryItem != null) {
                // read libraryItem.slug
                libraryItemSlug = libraryItem.getSlug();
            }
            if (viewmodelCurrentLibraryItemGetValue != null) {
                // read viewmodelCurrentLibraryItem.getValue().slug
                currentLibraryItemSlug = viewmodelCurrentLibraryItemGetValue.getSlug();
            }


            // read libraryItem.slug == viewmodelCurrentLibraryItem.getValue().slug
            booleanTrueFalse = (libraryItemSlug == null ? currentLibraryItemSlug == null : libraryItemSlug.equals(currentLibraryItemSlug)) ? true : false;
        }

        if ((dirtyFlags & 0x3bL) != 0) {
            // Forcing false here puts the downloading state first: with isDownloading false the
            // bar is GONE whatever the slugs are.
            if(!viewmodelIsDownloading) {
                    booleanTrueFalse = false;
            }
            if((dirtyFlags & 0x3bL) != 0) {
                if(booleanTrueFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // visible only while this item is the one being downloaded
            databindingViewVISIBLEViewGONE = (booleanTrueFalse) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // Example: setLibraryItem sets 0x8, and 0x8 & 0x3b is nonzero, so the visibility is
            // applied again here.
            this.progressBar.setVisibility(databindingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Example: a progress change sets 0x4, and 0x4 & 0x34 = 0x4, so this is the only view
            // update that runs; the value is 0 when the view model or its progress LiveData is
            // null.
            this.progressBar.setProgress(viewmodelDownloadProgressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewmodel.isDownloading()
        flag 1 (0x2L): viewmodel.currentLibraryItem
        flag 2 (0x4L): viewmodel.downloadProgress
        flag 3 (0x8L): libraryItem
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.isDownloading() is false
        flag 7 (0x80L): viewmodel.isDownloading() is true
    flag mapping end*/
}
