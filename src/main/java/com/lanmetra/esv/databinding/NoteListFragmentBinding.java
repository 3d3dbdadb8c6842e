/*
 * Exposes the views of the note list screen as final fields, including the sort options, the count
 * text, the list and an included personal toolbar, and builds instances through static factories.
 * The non-deprecated factories fill in DataBindingUtil's default component. They delegate to the
 * overloads that inflate note_list_fragment or bind an existing view of it.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetra.esv.R;

public abstract class NoteListFragmentBinding extends ViewDataBinding {
  public final View bottomLine;

  public final TextView countTextView;

  public final RecyclerView list;

  public final RelativeLayout newsListLayout;

  /**
   * The toolbar is held as its own binding rather than as a view, so its views are reached through
   * this field's members.
   */
  @NonNull
  public final ToolbarPersonalBinding noteListToolbar;

  public final TextView sortBy;

  public final TextView sortGenRevTextView;

  public final TextView sortNewestTextView;

  public final TextView sortOldestTextView;

  public final TextView sortRevGenTextView;

  /**
   * The subclass passes each view already cast; its argument order, not the layout order, decides
   * which view lands in which field.
   */
  protected NoteListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, TextView countTextView, RecyclerView list, RelativeLayout newsListLayout,
      ToolbarPersonalBinding noteListToolbar, TextView sortBy, TextView sortGenRevTextView,
      TextView sortNewestTextView, TextView sortOldestTextView, TextView sortRevGenTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.countTextView = countTextView;
    this.list = list;
    this.newsListLayout = newsListLayout;
    this.noteListToolbar = noteListToolbar;
    this.sortBy = sortBy;
    this.sortGenRevTextView = sortGenRevTextView;
    this.sortNewestTextView = sortNewestTextView;
    this.sortOldestTextView = sortOldestTextView;
    this.sortRevGenTextView = sortRevGenTextView;
  }

  public static NoteListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<NoteListFragmentBinding>inflateInternal(inflater, R.layout.note_list_fragment, root, attachToRoot, component);
  }

  public static NoteListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so no container layout parameters are applied, and the caller must add
    // the root view itself.
    return ViewDataBinding.<NoteListFragmentBinding>inflateInternal(inflater, R.layout.note_list_fragment, null, false, component);
  }

  public static NoteListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given the layout id so it can build the binding for that layout; view should be this
    // layout's root for the cast to hold.
    return (NoteListFragmentBinding)bind(component, view, R.layout.note_list_fragment);
  }
}
