/*
 * Maps the reading plan settings layout to its header and two switches without binding any data.
 * The root is held privately, its tag is cleared and a rebind is requested. setVariable and
 * onFieldChange always return false, so the only dirty state is the single bit set by
 * invalidateAll. executeBindings clears that bit without touching any view.
 */
package com.lanmetra.esv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetra.esv.R;

/**
 * Layout fragment_reading_plan_settings: the root tagged, the header text and the two switches
 * found by id. It binds no variables.
 */
public class FragmentReadingPlanSettingsBindingImpl extends FragmentReadingPlanSettingsBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_view, 1);
    sViewsWithIds.put(R.id.complete_switch, 2);
    // Ids fill slots 1 to 3 and the root is slot 0, hence four slots in mapBindings.
    sViewsWithIds.put(R.id.has_context_switch, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentReadingPlanSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentReadingPlanSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0
        , (android.widget.Switch) bindings[2]
        , (android.widget.Switch) bindings[3]
        , (com.lanmetra.esv.views.telvebex.GothamMediumTextView) bindings[1]
    );
    // The root has no public field, so it is kept here to clear its tag.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // Every variable id is refused, since this binding holds no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
