/*
 * Holds typed references to the forty-one views of the activity_settings layout: a toolbar with a
 * back button, three color buttons, font size controls and a run of TextView and Switch pairs.
 * Static factories inflate that layout or wrap a view already inflated from it, each funnelling
 * into a ViewDataBinding helper keyed by R.layout.activity_settings that returns the concrete
 * subclass with every field set. Overloads without a component use DataBindingUtil's default
 * component; the deprecated overloads accept one from the caller. All fields are final and
 * assigned once, in the constructor.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;
import com.lanmetra.esv.views.CustomSpinner;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Slot 4 in the subclass, cast to ImageView.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView bookIllustrations;

  /**
   * Paired by name and by consecutive slot with the TextView declared before it: bookIllustrations
   * takes slot 21 and this switch slot 22, and the other label and switch pairs follow the same
   * pattern.
   */
  @NonNull
  public final Switch bookIllustrationsSwitch;

  @NonNull
  public final TextView copyHeadingsSettings;

  @NonNull
  public final Switch copyHeadingsSwitch;

  @NonNull
  public final TextView copyTitle;

  @NonNull
  public final TextView copyVerseNumbersSettings;

  @NonNull
  public final Switch copyVerseNumbersSwitch;

  @NonNull
  public final TextView crossrefSettings;

  @NonNull
  public final Switch crossrefSwitch;

  @NonNull
  public final TextView downloadImagesSettings;

  @NonNull
  public final Switch downloadImagesSwitch;

  @NonNull
  public final RelativeLayout fontSizeButton;

  @NonNull
  public final TextView fontSizeSettings;

  /**
   * The subclass casts slot 17 to this app type, so the view with this id in the layout must be a
   * CustomSpinner or the cast throws ClassCastException.
   */
  @NonNull
  public final CustomSpinner fontSizeSpinner;

  @NonNull
  public final TextView fontSizeSpinnerStatic;

  /**
   * Slot 13; fontSizeSpinnerStatic in slot 15 and spinnerArrow in slot 16 are mapped right after
   * it.
   */
  @NonNull
  public final RelativeLayout fontSizeSpinnerStaticWrapper;

  @NonNull
  public final TextView footnoteSettings;

  @NonNull
  public final Switch footnoteSwitch;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headingsSettings;

  @NonNull
  public final Switch headingsSwitch;

  /**
   * The layout's root, taken from slot 0 rather than found by id; the subclass clears its tag
   * before tagging the root with the binding.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final TextView libraryTitle;

  @NonNull
  public final LinearLayout nightColorButton;

  @NonNull
  public final TextView nightText;

  @NonNull
  public final TextView oneVersePerLine;

  @NonNull
  public final Switch oneVersePerLineSwitch;

  @NonNull
  public final TextView redLetter;

  @NonNull
  public final Switch redLetterSwitch;

  @NonNull
  public final LinearLayout sepiaColorButton;

  @NonNull
  public final TextView sepiaText;

  /**
   * The AndroidX Toolbar rather than the platform one, held in slot 1.
   */
  @NonNull
  public final Toolbar settingsToolbar;

  @NonNull
  public final ImageView spinnerArrow;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout textTop;

  /**
   * Slot 2, mapped between the toolbar and headerTitle.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView verseNumbersSettings;

  @NonNull
  public final Switch verseNumbersSwitch;

  @NonNull
  public final LinearLayout whiteColorButton;

  /**
   * Parameters are in alphabetical order of field name and must match the subclass call exactly;
   * many share a type (TextView, Switch, LinearLayout), so two swapped arguments would still
   * compile and bind the wrong view.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView bookIllustrations, Switch bookIllustrationsSwitch,
      TextView copyHeadingsSettings, Switch copyHeadingsSwitch, TextView copyTitle,
      TextView copyVerseNumbersSettings, Switch copyVerseNumbersSwitch, TextView crossrefSettings,
      Switch crossrefSwitch, TextView downloadImagesSettings, Switch downloadImagesSwitch,
      RelativeLayout fontSizeButton, TextView fontSizeSettings, CustomSpinner fontSizeSpinner,
      TextView fontSizeSpinnerStatic, RelativeLayout fontSizeSpinnerStaticWrapper,
      TextView footnoteSettings, Switch footnoteSwitch, TextView headerTitle,
      TextView headingsSettings, Switch headingsSwitch, LinearLayout layoutMain,
      TextView layoutTitle, TextView libraryTitle, LinearLayout nightColorButton,
      TextView nightText, TextView oneVersePerLine, Switch oneVersePerLineSwitch,
      TextView redLetter, Switch redLetterSwitch, LinearLayout sepiaColorButton,
      TextView sepiaText, Toolbar settingsToolbar, ImageView spinnerArrow, TextView textTitle,
      RelativeLayout textTop, ConstraintLayout toolbarLayout, TextView verseNumbersSettings,
      Switch verseNumbersSwitch, LinearLayout whiteColorButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bookIllustrations = bookIllustrations;
    this.bookIllustrationsSwitch = bookIllustrationsSwitch;
    this.copyHeadingsSettings = copyHeadingsSettings;
    this.copyHeadingsSwitch = copyHeadingsSwitch;
    this.copyTitle = copyTitle;
    this.copyVerseNumbersSettings = copyVerseNumbersSettings;
    this.copyVerseNumbersSwitch = copyVerseNumbersSwitch;
    this.crossrefSettings = crossrefSettings;
    this.crossrefSwitch = crossrefSwitch;
    this.downloadImagesSettings = downloadImagesSettings;
    this.downloadImagesSwitch = downloadImagesSwitch;
    this.fontSizeButton = fontSizeButton;
    this.fontSizeSettings = fontSizeSettings;
    this.fontSizeSpinner = fontSizeSpinner;
    this.fontSizeSpinnerStatic = fontSizeSpinnerStatic;
    this.fontSizeSpinnerStaticWrapper = fontSizeSpinnerStaticWrapper;
    this.footnoteSettings = footnoteSettings;
    this.footnoteSwitch = footnoteSwitch;
    this.headerTitle = headerTitle;
    this.headingsSettings = headingsSettings;
    this.headingsSwitch = headingsSwitch;
    this.layoutMain = layoutMain;
    this.layoutTitle = layoutTitle;
    this.libraryTitle = libraryTitle;
    this.nightColorButton = nightColorButton;
    this.nightText = nightText;
    this.oneVersePerLine = oneVersePerLine;
    this.oneVersePerLineSwitch = oneVersePerLineSwitch;
    this.redLetter = redLetter;
    this.redLetterSwitch = redLetterSwitch;
    this.sepiaColorButton = sepiaColorButton;
    this.sepiaText = sepiaText;
    this.settingsToolbar = settingsToolbar;
    this.spinnerArrow = spinnerArrow;
    this.textTitle = textTitle;
    this.textTop = textTop;
    this.toolbarLayout = toolbarLayout;
    this.verseNumbersSettings = verseNumbersSettings;
    this.verseNumbersSwitch = verseNumbersSwitch;
    this.whiteColorButton = whiteColorButton;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // params, per LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass, which the type argument fixes as ActivitySettingsBinding.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_settings, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper building the binding registered for
    // R.layout.activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
