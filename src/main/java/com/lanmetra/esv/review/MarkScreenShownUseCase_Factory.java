/*
 * Builds MarkScreenShownUseCase for Dagger by resolving an AppReviewDataProvider from the held
 * provider and passing it to the use case constructor, with get() routed through newInstance() so
 * there is one construction path.
 */
package com.lanmetra.esv.review;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkScreenShownUseCase_Factory implements Factory<MarkScreenShownUseCase> {
  private final Provider<AppReviewDataProvider> dataProvider;

  public MarkScreenShownUseCase_Factory(Provider<AppReviewDataProvider> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public MarkScreenShownUseCase get() {
    // The data provider is looked up again on each call, so whether two use cases share one data
    // provider depends on how that provider is bound.
    return newInstance(dataProvider.get());
  }

  public static MarkScreenShownUseCase_Factory create(
      Provider<AppReviewDataProvider> dataProvider) {
    return new MarkScreenShownUseCase_Factory(dataProvider);
  }

  public static MarkScreenShownUseCase newInstance(AppReviewDataProvider dataProvider) {
    return new MarkScreenShownUseCase(dataProvider);
  }
}
