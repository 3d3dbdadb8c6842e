/*
 * Updates the resource layout's bottom buffer from the activity view model's anchored LiveData;
 * the list is only mapped. The view model arrives through setVariable or setActivityViewModel, and
 * either one marks bit 0x2. The observed LiveData marks 0x1 through onFieldChange, and
 * invalidateAll marks 0x4. Each path requests a rebind, and executeBindings turns any of these
 * bits into one visibility update.
 */
package com.lanmetra.esv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.SingleActivityViewModel;

/**
 * Layout fragment_resource: root main_layout, bottom_buffer_view tagged binding_1 (shown while the panel is
 * anchored), the other views found by id.
 */
public class FragmentResourceBindingImpl extends FragmentResourceBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The list is found by id into slot 2, giving three slots in all.
    sViewsWithIds.put(R.id.list, 2);
  }

  /**
   * All bits stay set until the constructor's invalidateAll narrows them to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentResourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentResourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
    );
    // The buffer and root tags are cleared once mapBindings has used them to place the views.
    this.bottomBufferView.setTag(null);
    this.mainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (1 == variableId) {
      setActivityViewModel((SingleActivityViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setActivityViewModel(@Nullable SingleActivityViewModel activityViewModel) {
    this.mActivityViewModel = activityViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true tells the base class the change was handled and a rebind is due.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x7 covers all three bits, so any one of them reruns the single update below.
    if ((dirtyFlags & 0x7L) != 0) {
      SingleActivityViewModel activityViewModel = mActivityViewModel;
      LiveData<Boolean> anchored = activityViewModel != null ? activityViewModel.getAnchored() : null;
      updateLiveDataRegistration(0, anchored);
      boolean isAnchored = ViewDataBinding.safeUnbox(anchored != null ? anchored.getValue() : null);
      // Example: while anchored holds FALSE, the buffer is GONE and takes no space.
      this.bottomBufferView.setVisibility(isAnchored ? View.VISIBLE : View.GONE);
    }
  }
}
