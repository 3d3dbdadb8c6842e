/*
 * Builds IsFirstLaunchUseCase objects for Dagger. The factory holds providers for a TourTracker
 * and a Context, and each get() call asks both for a value and passes them to the static
 * newInstance, which runs the constructor. create only wraps the two providers, and newInstance
 * can be called directly when both objects are already at hand.
 */
package com.lanmetra.esv.tour.domain.interactor;

import android.content.Context;

import com.lanmetra.esv.tour.data.TourTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsFirstLaunchUseCase_Factory implements Factory<IsFirstLaunchUseCase> {
  private final Provider<TourTracker> tourTrackerProvider;

  private final Provider<Context> contextProvider;

  public IsFirstLaunchUseCase_Factory(Provider<TourTracker> tourTrackerProvider,
      Provider<Context> contextProvider) {
    this.tourTrackerProvider = tourTrackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IsFirstLaunchUseCase get() {
    // Java evaluates arguments left to right, so the tracker is obtained before the context, and
    // every call constructs a fresh use case.
    return newInstance(tourTrackerProvider.get(), contextProvider.get());
  }

  public static IsFirstLaunchUseCase_Factory create(Provider<TourTracker> tourTrackerProvider,
      Provider<Context> contextProvider) {
    return new IsFirstLaunchUseCase_Factory(tourTrackerProvider, contextProvider);
  }

  public static IsFirstLaunchUseCase newInstance(TourTracker tourTracker, Context context) {
    return new IsFirstLaunchUseCase(tourTracker, context);
  }
}
