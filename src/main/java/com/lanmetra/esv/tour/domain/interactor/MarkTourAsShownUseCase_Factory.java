/*
 * Builds MarkTourAsShownUseCase objects from one TourTracker provider. get() resolves the tracker
 * and hands it to newInstance, which calls the constructor. create and the constructor differ only
 * in being static or not.
 */
package com.lanmetra.esv.tour.domain.interactor;

import com.lanmetra.esv.tour.data.TourTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkTourAsShownUseCase_Factory implements Factory<MarkTourAsShownUseCase> {
  private final Provider<TourTracker> trackerProvider;

  public MarkTourAsShownUseCase_Factory(Provider<TourTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MarkTourAsShownUseCase get() {
    // Each call resolves the provider again and returns a new use case, so whether the tracker is
    // shared depends on how that provider is bound.
    return newInstance(trackerProvider.get());
  }

  public static MarkTourAsShownUseCase_Factory create(Provider<TourTracker> trackerProvider) {
    return new MarkTourAsShownUseCase_Factory(trackerProvider);
  }

  public static MarkTourAsShownUseCase newInstance(TourTracker tracker) {
    return new MarkTourAsShownUseCase(tracker);
  }
}
