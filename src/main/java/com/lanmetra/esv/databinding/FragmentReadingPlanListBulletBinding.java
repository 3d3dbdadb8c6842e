/*
 * Declares typed handles for the bullet-style reading plan list layout, plus static factories that
 * inflate that layout or bind an already inflated view. The implementing subclass supplies the
 * views to the constructor, which stores them in 36 public final LinearLayout fields. The class
 * declares no binding variables, so callers use it to reach those rows directly.
 */
package com.lanmetra.esv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.esv.R;

public abstract class FragmentReadingPlanListBulletBinding extends ViewDataBinding {
  /**
   * The fields are declared in alphabetical order, which is not their order in the layout. The
   * subclass translates layout slots into this order when it calls the constructor.
   */
  @NonNull
  public final LinearLayout aboutOneMonth;

  @NonNull
  public final LinearLayout aboutOneWeek;

  @NonNull
  public final LinearLayout aboutOneYear;

  @NonNull
  public final LinearLayout anxiety;

  @NonNull
  public final LinearLayout bibleReading;

  @NonNull
  public final LinearLayout bibleStudyRow;

  @NonNull
  public final LinearLayout bothTestaments;

  @NonNull
  public final LinearLayout christmas;

  @NonNull
  public final LinearLayout classicPlans;

  @NonNull
  public final LinearLayout depression;

  @NonNull
  public final LinearLayout devotional;

  @NonNull
  public final LinearLayout easter;

  @NonNull
  public final LinearLayout family;

  @NonNull
  public final LinearLayout forgiveness;

  @NonNull
  public final LinearLayout godTheFather;

  @NonNull
  public final LinearLayout grace;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final LinearLayout hope;

  @NonNull
  public final LinearLayout jesus;

  @NonNull
  public final LinearLayout joy;

  @NonNull
  public final LinearLayout loneliness;

  @NonNull
  public final LinearLayout love;

  @NonNull
  public final LinearLayout marriage;

  @NonNull
  public final LinearLayout men;

  @NonNull
  public final LinearLayout newTestament;

  @NonNull
  public final LinearLayout oldTestament;

  @NonNull
  public final LinearLayout peace;

  @NonNull
  public final LinearLayout prayer;

  @NonNull
  public final LinearLayout selfControl;

  @NonNull
  public final LinearLayout suffering;

  @NonNull
  public final LinearLayout theGospel;

  @NonNull
  public final LinearLayout theHolySpirit;

  @NonNull
  public final LinearLayout theology;

  @NonNull
  public final LinearLayout video;

  @NonNull
  public final LinearLayout wisdom;

  @NonNull
  public final LinearLayout women;

  /**
   * Arguments follow the same alphabetical order as the fields. Every parameter has the same type,
   * so swapping two of them would still compile but would attach the wrong rows to the fields.
   */
  protected FragmentReadingPlanListBulletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aboutOneMonth, LinearLayout aboutOneWeek,
      LinearLayout aboutOneYear, LinearLayout anxiety, LinearLayout bibleReading,
      LinearLayout bibleStudyRow, LinearLayout bothTestaments, LinearLayout christmas,
      LinearLayout classicPlans, LinearLayout depression, LinearLayout devotional,
      LinearLayout easter, LinearLayout family, LinearLayout forgiveness, LinearLayout godTheFather,
      LinearLayout grace, LinearLayout history, LinearLayout hope, LinearLayout jesus,
      LinearLayout joy, LinearLayout loneliness, LinearLayout love, LinearLayout marriage,
      LinearLayout men, LinearLayout newTestament, LinearLayout oldTestament, LinearLayout peace,
      LinearLayout prayer, LinearLayout selfControl, LinearLayout suffering, LinearLayout theGospel,
      LinearLayout theHolySpirit, LinearLayout theology, LinearLayout video, LinearLayout wisdom,
      LinearLayout women) {
    // _localFieldCount tells the base class how many observable fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutOneMonth = aboutOneMonth;
    this.aboutOneWeek = aboutOneWeek;
    this.aboutOneYear = aboutOneYear;
    this.anxiety = anxiety;
    this.bibleReading = bibleReading;
    this.bibleStudyRow = bibleStudyRow;
    this.bothTestaments = bothTestaments;
    this.christmas = christmas;
    this.classicPlans = classicPlans;
    this.depression = depression;
    this.devotional = devotional;
    this.easter = easter;
    this.family = family;
    this.forgiveness = forgiveness;
    this.godTheFather = godTheFather;
    this.grace = grace;
    this.history = history;
    this.hope = hope;
    this.jesus = jesus;
    this.joy = joy;
    this.loneliness = loneliness;
    this.love = love;
    this.marriage = marriage;
    this.men = men;
    this.newTestament = newTestament;
    this.oldTestament = oldTestament;
    this.peace = peace;
    this.prayer = prayer;
    this.selfControl = selfControl;
    this.suffering = suffering;
    this.theGospel = theGospel;
    this.theHolySpirit = theHolySpirit;
    this.theology = theology;
    this.video = video;
    this.wisdom = wisdom;
    this.women = women;
  }

  /**
   * Delegates to the four-argument form with the default binding component. When root is given, it
   * supplies layout parameters, and attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static FragmentReadingPlanListBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingPlanListBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_reading_plan_list_bullet and returns the binding created
    // for that layout, typed as this class.
    return ViewDataBinding.<FragmentReadingPlanListBulletBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_list_bullet, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root gets no layout parameters from a container
   * until it is added to one.
   */
  @NonNull
  public static FragmentReadingPlanListBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadingPlanListBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentReadingPlanListBulletBinding>inflateInternal(inflater, R.layout.fragment_reading_plan_list_bullet, null, false, component);
  }

  /**
   * Builds the binding for a view that was already inflated from this layout, using the default
   * component.
   */
  public static FragmentReadingPlanListBulletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadingPlanListBulletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the base class create the binding that belongs to
    // fragment_reading_plan_list_bullet; the cast relies on that layout mapping to this class.
    return (FragmentReadingPlanListBulletBinding)bind(component, view, R.layout.fragment_reading_plan_list_bullet);
  }
}
