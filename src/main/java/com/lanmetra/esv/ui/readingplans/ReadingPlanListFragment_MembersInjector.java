/*
 * Fills seven fields of a ReadingPlanListFragment: a Settings, a UISettings and five reading-plan
 * use cases covering new, started, popular and featured plans and popular tags. The constructor,
 * or create, stores one provider per field. injectMembers then calls get on each provider in a
 * fixed order and hands the result to the matching static setter. Each static setter can also be
 * called alone to set one field to a given value.
 */
package com.lanmetra.esv.ui.readingplans;

import com.lanmetra.esv.readingplans.domain.interactor.GetFeaturedReadingPlansUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetNewReadingPlansUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetPopularReadingPlanTagsUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetPopularReadingPlansUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetStartedReadingPlansUseCase;
import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingPlanListFragment_MembersInjector implements MembersInjector<ReadingPlanListFragment> {
  private final Provider<Settings> mSettingsProvider;

  private final Provider<UISettings> uiSettingsProvider;

  private final Provider<GetNewReadingPlansUseCase> getNewPlansProvider;

  private final Provider<GetStartedReadingPlansUseCase> getStartedPlansProvider;

  private final Provider<GetPopularReadingPlansUseCase> getPopularPlansProvider;

  private final Provider<GetFeaturedReadingPlansUseCase> getFeaturedPlanProvider;

  private final Provider<GetPopularReadingPlanTagsUseCase> getPopularTagsProvider;

  /**
   * Only stores the providers; nothing is fetched here, so building the injector creates no
   * settings object or use case.
   */
  public ReadingPlanListFragment_MembersInjector(Provider<Settings> mSettingsProvider,
      Provider<UISettings> uiSettingsProvider,
      Provider<GetNewReadingPlansUseCase> getNewPlansProvider,
      Provider<GetStartedReadingPlansUseCase> getStartedPlansProvider,
      Provider<GetPopularReadingPlansUseCase> getPopularPlansProvider,
      Provider<GetFeaturedReadingPlansUseCase> getFeaturedPlanProvider,
      Provider<GetPopularReadingPlanTagsUseCase> getPopularTagsProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.uiSettingsProvider = uiSettingsProvider;
    this.getNewPlansProvider = getNewPlansProvider;
    this.getStartedPlansProvider = getStartedPlansProvider;
    this.getPopularPlansProvider = getPopularPlansProvider;
    this.getFeaturedPlanProvider = getFeaturedPlanProvider;
    this.getPopularTagsProvider = getPopularTagsProvider;
  }

  /**
   * Static entry point that forwards all seven providers, in the same order, to the constructor.
   */
  public static MembersInjector<ReadingPlanListFragment> create(
      Provider<Settings> mSettingsProvider, Provider<UISettings> uiSettingsProvider,
      Provider<GetNewReadingPlansUseCase> getNewPlansProvider,
      Provider<GetStartedReadingPlansUseCase> getStartedPlansProvider,
      Provider<GetPopularReadingPlansUseCase> getPopularPlansProvider,
      Provider<GetFeaturedReadingPlansUseCase> getFeaturedPlanProvider,
      Provider<GetPopularReadingPlanTagsUseCase> getPopularTagsProvider) {
    return new ReadingPlanListFragment_MembersInjector(mSettingsProvider, uiSettingsProvider, getNewPlansProvider, getStartedPlansProvider, getPopularPlansProvider, getFeaturedPlanProvider, getPopularTagsProvider);
  }

  /**
   * Calls get on every provider each time it runs, so whether two fragments share one use case
   * object depends on how each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(ReadingPlanListFragment instance) {
    // The seven assignments do not depend on one another; the settings fields are simply set
    // before the use cases.
    injectMSettings(instance, mSettingsProvider.get());
    injectUiSettings(instance, uiSettingsProvider.get());
    injectGetNewPlans(instance, getNewPlansProvider.get());
    injectGetStartedPlans(instance, getStartedPlansProvider.get());
    injectGetPopularPlans(instance, getPopularPlansProvider.get());
    injectGetFeaturedPlan(instance, getFeaturedPlanProvider.get());
    injectGetPopularTags(instance, getPopularTagsProvider.get());
  }

  /**
   * Writes straight to the fragment's field, which therefore cannot be private; no null check is
   * made, so a null argument leaves the field null.
   */
  public static void injectMSettings(ReadingPlanListFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectUiSettings(ReadingPlanListFragment instance, UISettings uiSettings) {
    instance.uiSettings = uiSettings;
  }

  /**
   * Like every setter here, replaces whatever value the field already holds.
   */
  public static void injectGetNewPlans(ReadingPlanListFragment instance,
      GetNewReadingPlansUseCase getNewPlans) {
    instance.getNewPlans = getNewPlans;
  }

  public static void injectGetStartedPlans(ReadingPlanListFragment instance,
      GetStartedReadingPlansUseCase getStartedPlans) {
    instance.getStartedPlans = getStartedPlans;
  }

  public static void injectGetPopularPlans(ReadingPlanListFragment instance,
      GetPopularReadingPlansUseCase getPopularPlans) {
    instance.getPopularPlans = getPopularPlans;
  }

  /**
   * Fills the field getFeaturedPlan even though its type is GetFeaturedReadingPlansUseCase and its
   * provider is getFeaturedPlanProvider.
   */
  public static void injectGetFeaturedPlan(ReadingPlanListFragment instance,
      GetFeaturedReadingPlansUseCase getFeaturedPlan) {
    instance.getFeaturedPlan = getFeaturedPlan;
  }

  /**
   * Last of the seven setters, matching the last get call in injectMembers.
   */
  public static void injectGetPopularTags(ReadingPlanListFragment instance,
      GetPopularReadingPlanTagsUseCase getPopularTags) {
    instance.getPopularTags = getPopularTags;
  }
}
