/*
 * Exposes the views of the note editing screen as final fields and offers static factories that
 * inflate the note_fragment layout or wrap an existing view of it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding's inflateInternal or bind with the layout id, and the concrete subclass fills
 * the fields from its mapped view array.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText;
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RTToolbarDefault;

public abstract class NoteFragmentBinding extends ViewDataBinding {
  public final View bottomLine;

  public final ImageView cancelButton;

  public final RelativeLayout doneButton;

  public final View line;

  public final RelativeLayout noteLayout;

  public final ScrollView rtEditScrollview;

  public final RichEditText rtEditText;

  public final RTToolbarDefault rtToolBar;

  public final RelativeLayout topBar;

  public final TextView verseLocationText;

  /**
   * The subclass passes each view already cast; its argument order, not the order of views in the
   * layout, decides which view lands in which field.
   */
  protected NoteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ImageView cancelButton, RelativeLayout doneButton, View line,
      RelativeLayout noteLayout, ScrollView rtEditScrollview, RichEditText rtEditText,
      RTToolbarDefault rtToolBar, RelativeLayout topBar, TextView verseLocationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.line = line;
    this.noteLayout = noteLayout;
    this.rtEditScrollview = rtEditScrollview;
    this.rtEditText = rtEditText;
    this.rtToolBar = rtToolBar;
    this.topBar = topBar;
    this.verseLocationText = verseLocationText;
  }

  public static NoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's meaning: with true the inflated tree is added to root,
    // and with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoteFragmentBinding>inflateInternal(inflater, R.layout.note_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  public static NoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoteFragmentBinding>inflateInternal(inflater, R.layout.note_fragment, null, false, component);
  }

  public static NoteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for view, and the result is cast to this
    // type.
    return (NoteFragmentBinding)bind(component, view, R.layout.note_fragment);
  }
}
