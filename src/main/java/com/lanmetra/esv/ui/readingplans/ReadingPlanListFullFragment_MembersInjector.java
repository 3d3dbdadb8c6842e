/*
 * Fills five fields of a ReadingPlanListFullFragment: a Settings and four reading-plan use cases
 * for new, started and popular plans and plans with a given tag. It takes no UISettings,
 * featured-plan or popular-tag use case, unlike the ReadingPlanListFragment injector. The
 * constructor, or create, stores one provider per field, and injectMembers calls get on each in
 * turn and passes the value to the matching static setter.
 */
package com.lanmetra.esv.ui.readingplans;

import com.lanmetra.esv.readingplans.domain.interactor.GetNewReadingPlansUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetPopularReadingPlansUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlansWithTagUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetStartedReadingPlansUseCase;
import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingPlanListFullFragment_MembersInjector implements MembersInjector<ReadingPlanListFullFragment> {
  private final Provider<Settings> mSettingsProvider;

  private final Provider<GetNewReadingPlansUseCase> getNewPlansProvider;

  private final Provider<GetStartedReadingPlansUseCase> getStartedPlansProvider;

  private final Provider<GetPopularReadingPlansUseCase> getPopularPlansProvider;

  private final Provider<GetReadingPlansWithTagUseCase> getPlansWithTagProvider;

  /**
   * Only stores the providers; no settings object or use case is created until injectMembers runs.
   */
  public ReadingPlanListFullFragment_MembersInjector(Provider<Settings> mSettingsProvider,
      Provider<GetNewReadingPlansUseCase> getNewPlansProvider,
      Provider<GetStartedReadingPlansUseCase> getStartedPlansProvider,
      Provider<GetPopularReadingPlansUseCase> getPopularPlansProvider,
      Provider<GetReadingPlansWithTagUseCase> getPlansWithTagProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.getNewPlansProvider = getNewPlansProvider;
    this.getStartedPlansProvider = getStartedPlansProvider;
    this.getPopularPlansProvider = getPopularPlansProvider;
    this.getPlansWithTagProvider = getPlansWithTagProvider;
  }

  /**
   * Forwards all five providers, in the same order, to the constructor.
   */
  public static MembersInjector<ReadingPlanListFullFragment> create(
      Provider<Settings> mSettingsProvider,
      Provider<GetNewReadingPlansUseCase> getNewPlansProvider,
      Provider<GetStartedReadingPlansUseCase> getStartedPlansProvider,
      Provider<GetPopularReadingPlansUseCase> getPopularPlansProvider,
      Provider<GetReadingPlansWithTagUseCase> getPlansWithTagProvider) {
    return new ReadingPlanListFullFragment_MembersInjector(mSettingsProvider, getNewPlansProvider, getStartedPlansProvider, getPopularPlansProvider, getPlansWithTagProvider);
  }

  /**
   * Asks each provider for a value on every call, so each injected fragment gets whatever its
   * provider returns at that moment.
   */
  @Override
  public void injectMembers(ReadingPlanListFullFragment instance) {
    injectMSettings(instance, mSettingsProvider.get());
    injectGetNewPlans(instance, getNewPlansProvider.get());
    injectGetStartedPlans(instance, getStartedPlansProvider.get());
    injectGetPopularPlans(instance, getPopularPlansProvider.get());
    injectGetPlansWithTag(instance, getPlansWithTagProvider.get());
  }

  /**
   * Writes straight to the fragment's field, which therefore cannot be private; a null argument is
   * stored as is.
   */
  public static void injectMSettings(ReadingPlanListFullFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectGetNewPlans(ReadingPlanListFullFragment instance,
      GetNewReadingPlansUseCase getNewPlans) {
    instance.getNewPlans = getNewPlans;
  }

  public static void injectGetStartedPlans(ReadingPlanListFullFragment instance,
      GetStartedReadingPlansUseCase getStartedPlans) {
    instance.getStartedPlans = getStartedPlans;
  }

  public static void injectGetPopularPlans(ReadingPlanListFullFragment instance,
      GetPopularReadingPlansUseCase getPopularPlans) {
    instance.getPopularPlans = getPopularPlans;
  }

  /**
   * Sets the use case that fetches plans by tag, the one field here with no counterpart in
   * ReadingPlanListFragment.
   */
  public static void injectGetPlansWithTag(ReadingPlanListFullFragment instance,
      GetReadingPlansWithTagUseCase getPlansWithTag) {
    instance.getPlansWithTag = getPlansWithTag;
  }
}
