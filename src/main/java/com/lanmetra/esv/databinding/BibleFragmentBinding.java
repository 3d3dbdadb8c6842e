/*
 * Declares the typed handle for the Bible screen layout: one final field per view with an id, the
 * binding of an included audio playback layout, and two bindable view model slots whose setters a
 * concrete subclass must supply. Static factories inflate R.layout.bible_fragment or wrap an
 * existing view. Each public overload fills in the default component from DataBindingUtil before
 * delegating to its deprecated counterpart. The getters return whatever the setters last stored,
 * or null before any setter call.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.chip.Chip;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.lanmetra.esv.R;
import com.lanmetra.esv.ui.SingleActivityViewModel;
import com.lanmetra.esv.bible.ui.BibleRecyclerView;
import com.lanmetra.esv.ui.bible.BibleViewModel;

public abstract class BibleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityBible;

  @NonNull
  public final RelativeLayout audioButton;

  @NonNull
  public final ImageView audioImage;

  /**
   * Unlike the other fields this holds the binding object of an included layout, so its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final AudioPlaybackBinding audioPlayback;

  @NonNull
  public final BibleRecyclerView bibleRecyclerView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout cancelButton;

  @NonNull
  public final ImageView cancelButtonImageView;

  @NonNull
  public final RelativeLayout doneButton;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final ImageView esvButton;

  @NonNull
  public final FragmentContainerView fragmentContainerBookPicker;

  @NonNull
  public final FrameLayout frameCrossrefPopup;

  @NonNull
  public final FrameLayout frameFootnotePopup;

  @NonNull
  public final FrameLayout frameNotePopup;

  @NonNull
  public final FrameLayout frameVersePopup;

  @NonNull
  public final RelativeLayout library;

  @NonNull
  public final RelativeLayout libraryButton;

  @NonNull
  public final FragmentContainerView navHostFragmentLibrary;

  @NonNull
  public final FragmentContainerView navHostFragmentReadingPlans;

  @NonNull
  public final RelativeLayout personalButton;

  @NonNull
  public final ImageView personalImage;

  @NonNull
  public final RelativeLayout readingPlansButton;

  @NonNull
  public final ImageView readingPlansImage;

  @NonNull
  public final TextView scrollTitle;

  @NonNull
  public final RelativeLayout scrollingTitleBar;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RelativeLayout settingsButton;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final ScrollView sliderScrollView;

  @NonNull
  public final TextView sliderTitle;

  @NonNull
  public final RelativeLayout sliderTopBar;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final LinearLayout textTrackingPill;

  @NonNull
  public final Chip textTrackingPillDismiss;

  @NonNull
  public final Chip textTrackingPillResume;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView topBarTitle;

  @Bindable
  protected BibleViewModel mBibleViewModel;

  /**
   * Same lifecycle as mBibleViewModel: null until setActivityViewModel stores a value.
   */
  @Bindable
  protected SingleActivityViewModel mActivityViewModel;

  /**
   * A subclass must pass its cast views in exactly this order. Two views of the same type swapped
   * in that call would still compile but land in the wrong fields; for example, frameCrossrefPopup
   * and frameFootnotePopup are both FrameLayout.
   */
  protected BibleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityBible, RelativeLayout audioButton, ImageView audioImage,
      AudioPlaybackBinding audioPlayback, BibleRecyclerView bibleRecyclerView,
      LinearLayout bottomBar, RelativeLayout cancelButton, ImageView cancelButtonImageView,
      RelativeLayout doneButton, LinearLayout dragView, ImageView esvButton,
      FragmentContainerView fragmentContainerBookPicker, FrameLayout frameCrossrefPopup,
      FrameLayout frameFootnotePopup, FrameLayout frameNotePopup, FrameLayout frameVersePopup,
      RelativeLayout library, RelativeLayout libraryButton, FragmentContainerView navHostFragmentLibrary,
      FragmentContainerView navHostFragmentReadingPlans, RelativeLayout personalButton,
      ImageView personalImage, RelativeLayout readingPlansButton, ImageView readingPlansImage,
      TextView scrollTitle, RelativeLayout scrollingTitleBar, ImageView searchButton,
      RelativeLayout settingsButton, ImageView settingsImage, ScrollView sliderScrollView,
      TextView sliderTitle, RelativeLayout sliderTopBar, SlidingUpPanelLayout slidingLayout,
      LinearLayout textTrackingPill, Chip textTrackingPillDismiss, Chip textTrackingPillResume,
      RelativeLayout topBar, TextView topBarTitle) {
    // Passes the component, root and local field count to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBible = activityBible;
    this.audioButton = audioButton;
    this.audioImage = audioImage;
    this.audioPlayback = audioPlayback;
    this.bibleRecyclerView = bibleRecyclerView;
    this.bottomBar = bottomBar;
    this.cancelButton = cancelButton;
    this.cancelButtonImageView = cancelButtonImageView;
    this.doneButton = doneButton;
    this.dragView = dragView;
    this.esvButton = esvButton;
    this.fragmentContainerBookPicker = fragmentContainerBookPicker;
    this.frameCrossrefPopup = frameCrossrefPopup;
    this.frameFootnotePopup = frameFootnotePopup;
    this.frameNotePopup = frameNotePopup;
    this.frameVersePopup = frameVersePopup;
    this.library = library;
    this.libraryButton = libraryButton;
    this.navHostFragmentLibrary = navHostFragmentLibrary;
    this.navHostFragmentReadingPlans = navHostFragmentReadingPlans;
    this.personalButton = personalButton;
    this.personalImage = personalImage;
    this.readingPlansButton = readingPlansButton;
    this.readingPlansImage = readingPlansImage;
    this.scrollTitle = scrollTitle;
    this.scrollingTitleBar = scrollingTitleBar;
    this.searchButton = searchButton;
    this.settingsButton = settingsButton;
    this.settingsImage = settingsImage;
    this.sliderScrollView = sliderScrollView;
    this.sliderTitle = sliderTitle;
    this.sliderTopBar = sliderTopBar;
    this.slidingLayout = slidingLayout;
    this.textTrackingPill = textTrackingPill;
    this.textTrackingPillDismiss = textTrackingPillDismiss;
    this.textTrackingPillResume = textTrackingPillResume;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and which bound views
   * refresh; a null argument is allowed.
   */
  public abstract void setBibleViewModel(@Nullable BibleViewModel bibleViewModel);

  /**
   * Returns the stored field directly, without triggering a rebind.
   */
  public BibleViewModel getBibleViewModel() {
    return mBibleViewModel;
  }

  /**
   * Accepts null, like setBibleViewModel, and leaves storage and refresh to the subclass.
   */
  public abstract void setActivityViewModel(@Nullable SingleActivityViewModel activityViewModel);

  public SingleActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root at once; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static BibleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BibleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding type to build
    // for it.
    return ViewDataBinding.<BibleFragmentBinding>inflateInternal(inflater, R.layout.bible_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BibleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the resulting view has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BibleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters are applied to the inflated root.
    return ViewDataBinding.<BibleFragmentBinding>inflateInternal(inflater, R.layout.bible_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.bible_fragment instead of inflating a new one.
   */
  public static BibleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BibleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout; the layout id selects the matching
    // binding class.
    return (BibleFragmentBinding)bind(component, view, R.layout.bible_fragment);
  }
}
