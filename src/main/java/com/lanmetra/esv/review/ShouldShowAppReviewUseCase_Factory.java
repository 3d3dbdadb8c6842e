/*
 * Supplies ShouldShowAppReviewUseCase, built around an AppReviewDataProvider that is resolved from
 * the stored provider on each get().
 */
package com.lanmetra.esv.review;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowAppReviewUseCase_Factory implements Factory<ShouldShowAppReviewUseCase> {
  private final Provider<AppReviewDataProvider> dataProvider;

  public ShouldShowAppReviewUseCase_Factory(Provider<AppReviewDataProvider> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public ShouldShowAppReviewUseCase get() {
    return newInstance(dataProvider.get());
  }

  public static ShouldShowAppReviewUseCase_Factory create(
      Provider<AppReviewDataProvider> dataProvider) {
    return new ShouldShowAppReviewUseCase_Factory(dataProvider);
  }

  /**
   * get() routes through this method, so a change to how the use case is constructed only needs to
   * be made here.
   */
  public static ShouldShowAppReviewUseCase newInstance(AppReviewDataProvider dataProvider) {
    return new ShouldShowAppReviewUseCase(dataProvider);
  }
}
