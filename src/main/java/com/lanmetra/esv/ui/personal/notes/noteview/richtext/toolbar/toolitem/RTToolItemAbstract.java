/*
 * Base class for the tool items: it holds the fields that subclasses fill on first use, plus the
 * back link to the toolbar. RTToolbarDefault.addToolbarItem sets that link. The editor is looked
 * up through the toolbar on every call rather than stored, so an item always follows whichever
 * editor the toolbar is linked to.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem;

import android.content.Intent;
import android.view.View;

import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText;
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.style.RichTextStyle;
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.IRTToolbar;
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RichTextToolItemUpdater;

/**
 * What the tool items share: their view, style and updater (each built by the item on first use),
 * and the toolbar whose editor they work on.
 */
public abstract class RTToolItemAbstract implements RichTextToolItem {

    protected RichTextStyle mStyle;

    protected View mToolItemView;

    protected RichTextToolItemUpdater mToolItemUpdater;

    /**
     * Set when the item is added to a toolbar; null before then.
     */
    private IRTToolbar mToolbar;

    @Override
    public IRTToolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void setToolbar(IRTToolbar toolbar) {
        mToolbar = toolbar;
    }

    @Override
    public void setToolItemUpdater(RichTextToolItemUpdater toolItemUpdater) {
        mToolItemUpdater = toolItemUpdater;
    }

    /** The toolbar's editor; null until the editor is linked (RichEditText.setToolbar). */
    public RichEditText getEditText() {
        return mToolbar == null ? null : mToolbar.getEditText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No tool item starts an activity.
    }
}
