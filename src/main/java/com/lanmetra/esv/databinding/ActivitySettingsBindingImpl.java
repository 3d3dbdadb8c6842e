/*
 * Locates all forty-one views of activity_settings in one pass and hands them to the abstract
 * binding; nothing here binds variables or expressions, so the rebind cycle only sets and clears a
 * dirty flag. mapBindings fills a 41-slot array in which slot 0 is the root and slots 1 to 40 come
 * from sViewsWithIds, and the private constructor casts each slot into the superclass parameter
 * list. The root is exposed as the layoutMain field and has no private field of its own.
 * invalidateAll marks the binding dirty and requests a rebind, hasPendingBindings reads the flag,
 * and executeBindings clears it.
 */
package com.lanmetra.esv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetra.esv.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 40 in the order ids are put here, with no gaps; for example
        // R.id.font_size_spinner maps to 17, and the constructor casts bindings[17] to
        // CustomSpinner for fontSizeSpinner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.sepia_color_button, 5);
        sViewsWithIds.put(R.id.sepia_text, 6);
        sViewsWithIds.put(R.id.white_color_button, 7);
        sViewsWithIds.put(R.id.night_color_button, 8);
        sViewsWithIds.put(R.id.night_text, 9);
        sViewsWithIds.put(R.id.text_title, 10);
        sViewsWithIds.put(R.id.font_size_button, 11);
        sViewsWithIds.put(R.id.font_size_settings, 12);
        sViewsWithIds.put(R.id.font_size_spinner_static_wrapper, 13);
        sViewsWithIds.put(R.id.text_top, 14);
        sViewsWithIds.put(R.id.font_size_spinner_static, 15);
        sViewsWithIds.put(R.id.spinner_arrow, 16);
        sViewsWithIds.put(R.id.font_size_spinner, 17);
        sViewsWithIds.put(R.id.red_letter, 18);
        sViewsWithIds.put(R.id.red_letter_switch, 19);
        sViewsWithIds.put(R.id.layout_title, 20);
        sViewsWithIds.put(R.id.book_illustrations, 21);
        sViewsWithIds.put(R.id.book_illustrations_switch, 22);
        sViewsWithIds.put(R.id.one_verse_per_line, 23);
        sViewsWithIds.put(R.id.one_verse_per_line_switch, 24);
        sViewsWithIds.put(R.id.headings_settings, 25);
        sViewsWithIds.put(R.id.headings_switch, 26);
        sViewsWithIds.put(R.id.verse_numbers_settings, 27);
        sViewsWithIds.put(R.id.verse_numbers_switch, 28);
        sViewsWithIds.put(R.id.footnote_settings, 29);
        sViewsWithIds.put(R.id.footnote_switch, 30);
        sViewsWithIds.put(R.id.crossref_settings, 31);
        sViewsWithIds.put(R.id.crossref_switch, 32);
        sViewsWithIds.put(R.id.copy_title, 33);
        sViewsWithIds.put(R.id.copy_headings_settings, 34);
        sViewsWithIds.put(R.id.copy_headings_switch, 35);
        sViewsWithIds.put(R.id.copy_verse_numbers_settings, 36);
        sViewsWithIds.put(R.id.copy_verse_numbers_switch, 37);
        sViewsWithIds.put(R.id.library_title, 38);
        sViewsWithIds.put(R.id.download_images_settings, 39);
        sViewsWithIds.put(R.id.download_images_switch, 40);
    }

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the root slot 0 plus the forty mapped ids, the highest being 40 for
        // download_images_switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so slot numbers appear
        // out of sequence: backButton is slot 4 and bookIllustrations slot 21. localFieldCount is
        // 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Switch) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.Switch) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.Switch) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Switch) bindings[32]
            , (android.widget.TextView) bindings[39]
            , (android.widget.Switch) bindings[40]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.lanmetra.esv.views.CustomSpinner) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Switch) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Switch) bindings[26]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Switch) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Switch) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Switch) bindings[28]
            , (android.widget.LinearLayout) bindings[7]
            );
        // This works only because super() has already assigned layoutMain from bindings[0]; the
        // root's tag is cleared before setRootTag records this binding on it.
        this.layoutMain.setTag(null);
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
        // Ignores both arguments and returns true.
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
