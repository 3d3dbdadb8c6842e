/*
 * Builds MarkAppUpdateAsShownUseCase around an AppUpdateTracker. Get fetches the tracker from its
 * provider at call time and hands it to newInstance, giving a new use case per call.
 */
package com.lanmetra.esv.notifications.domain.interactor;

import com.lanmetra.esv.notifications.data.AppUpdateTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAppUpdateAsShownUseCase_Factory implements Factory<MarkAppUpdateAsShownUseCase> {
  private final Provider<AppUpdateTracker> trackerProvider;

  public MarkAppUpdateAsShownUseCase_Factory(Provider<AppUpdateTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MarkAppUpdateAsShownUseCase get() {
    return newInstance(trackerProvider.get());
  }

  public static MarkAppUpdateAsShownUseCase_Factory create(
      Provider<AppUpdateTracker> trackerProvider) {
    return new MarkAppUpdateAsShownUseCase_Factory(trackerProvider);
  }

  /**
   * Lets code that already holds a tracker build the use case directly, bypassing the provider.
   */
  public static MarkAppUpdateAsShownUseCase newInstance(AppUpdateTracker tracker) {
    return new MarkAppUpdateAsShownUseCase(tracker);
  }
}
