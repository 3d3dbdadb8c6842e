/*
 * Builds ShouldShowTourUseCase objects from three providers: an IsFirstLaunchUseCase, a
 * TourTracker and a Context. get() resolves all three and passes them, in that order, to
 * newInstance, which runs the constructor. The first dependency is itself a use case, so resolving
 * it may run IsFirstLaunchUseCase_Factory and fetch a second tracker and context of its own.
 */
package com.lanmetra.esv.tour.domain.interactor;

import android.content.Context;

import com.lanmetra.esv.tour.data.TourTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowTourUseCase_Factory implements Factory<ShouldShowTourUseCase> {
  private final Provider<IsFirstLaunchUseCase> isFirstLaunchProvider;

  private final Provider<TourTracker> trackerProvider;

  private final Provider<Context> contextProvider;

  public ShouldShowTourUseCase_Factory(Provider<IsFirstLaunchUseCase> isFirstLaunchProvider,
      Provider<TourTracker> trackerProvider, Provider<Context> contextProvider) {
    this.isFirstLaunchProvider = isFirstLaunchProvider;
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShouldShowTourUseCase get() {
    // Providers are asked left to right, so the first-launch use case is built before this
    // factory's own tracker and context are fetched. Both trackers are the same object only if the
    // TourTracker binding reuses instances.
    return newInstance(isFirstLaunchProvider.get(), trackerProvider.get(), contextProvider.get());
  }

  public static ShouldShowTourUseCase_Factory create(
      Provider<IsFirstLaunchUseCase> isFirstLaunchProvider, Provider<TourTracker> trackerProvider,
      Provider<Context> contextProvider) {
    return new ShouldShowTourUseCase_Factory(isFirstLaunchProvider, trackerProvider, contextProvider);
  }

  public static ShouldShowTourUseCase newInstance(IsFirstLaunchUseCase isFirstLaunch,
      TourTracker tracker, Context context) {
    // The parameter order here must match the order in get() and in the constructor of
    // ShouldShowTourUseCase.
    return new ShouldShowTourUseCase(isFirstLaunch, tracker, context);
  }
}
