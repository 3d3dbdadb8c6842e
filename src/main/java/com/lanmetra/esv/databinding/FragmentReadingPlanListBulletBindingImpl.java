/*
 * Concrete binding for the bullet reading plan list. A static table gives each of the 36 row ids a
 * slot, mapBindings fills a 37-slot array from the inflated tree, and the constructor hands those
 * views to the parent in its alphabetical field order. The layout binds no variables and observes
 * nothing. The dirty flag therefore only records that a first pass is pending, and executeBindings
 * just clears it.
 */
package com.lanmetra.esv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public class FragmentReadingPlanListBulletBindingImpl extends FragmentReadingPlanListBulletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 36 follow the order in which the rows appear in the layout. Slot 0 is kept
        // for the root, which is found by its tag rather than by an id.
        sViewsWithIds.put(R.id.about_one_month, 1);
        sViewsWithIds.put(R.id.about_one_week, 2);
        sViewsWithIds.put(R.id.about_one_year, 3);
        sViewsWithIds.put(R.id.god_the_father, 4);
        sViewsWithIds.put(R.id.jesus, 5);
        sViewsWithIds.put(R.id.the_holy_spirit, 6);
        sViewsWithIds.put(R.id.christmas, 7);
        sViewsWithIds.put(R.id.easter, 8);
        sViewsWithIds.put(R.id.classic_plans, 9);
        sViewsWithIds.put(R.id.video, 10);
        sViewsWithIds.put(R.id.bible_reading, 11);
        sViewsWithIds.put(R.id.devotional, 12);
        sViewsWithIds.put(R.id.family, 13);
        sViewsWithIds.put(R.id.marriage, 14);
        sViewsWithIds.put(R.id.men, 15);
        sViewsWithIds.put(R.id.women, 16);
        sViewsWithIds.put(R.id.both_testaments, 17);
        sViewsWithIds.put(R.id.new_testament, 18);
        sViewsWithIds.put(R.id.old_testament, 19);
        sViewsWithIds.put(R.id.bible_study_row, 20);
        sViewsWithIds.put(R.id.history, 21);
        sViewsWithIds.put(R.id.theology, 22);
        sViewsWithIds.put(R.id.anxiety, 23);
        sViewsWithIds.put(R.id.depression, 24);
        sViewsWithIds.put(R.id.forgiveness, 25);
        sViewsWithIds.put(R.id.grace, 26);
        sViewsWithIds.put(R.id.hope, 27);
        sViewsWithIds.put(R.id.loneliness, 28);
        sViewsWithIds.put(R.id.prayer, 29);
        sViewsWithIds.put(R.id.suffering, 30);
        sViewsWithIds.put(R.id.the_gospel, 31);
        sViewsWithIds.put(R.id.wisdom, 32);
        sViewsWithIds.put(R.id.joy, 33);
        sViewsWithIds.put(R.id.love, 34);
        sViewsWithIds.put(R.id.peace, 35);
        sViewsWithIds.put(R.id.self_control, 36);
    }
    /**
     * The root ConstraintLayout from slot 0; it has no field in the parent class, so it is held
     * here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReadingPlanListBulletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the root plus the 36 rows above; the array must reach the highest slot index, 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentReadingPlanListBulletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Each argument picks a layout slot to fit the parent's
        // alphabetical order. For example, anxiety sits in layout slot 23 yet is the fourth
        // argument, right after the three about rows in slots 1 to 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the view has been located, so the only tag left is the one
        // setRootTag sets next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit, so hasPendingBindings reports true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit this class ever sets.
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
        // No variable is stored: the value is dropped and true is returned whatever variableId is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observed field, so no change can request a rebind through
        // this path.
        return false;
    }


    @Override
    protected void executeBindings() {
        // No view receives a value, so clearing the flags under the lock is the whole pass.
        // Afterwards hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
