/*
 * Supplies RecordQualifyingSessionForAppReviewUseCase to Dagger: get() resolves an
 * AppReviewDataProvider from the stored provider and hands it to newInstance(), which calls the
 * constructor directly.
 */
package com.lanmetra.esv.review;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordQualifyingSessionForAppReviewUseCase_Factory implements Factory<RecordQualifyingSessionForAppReviewUseCase> {
  private final Provider<AppReviewDataProvider> dataProvider;

  public RecordQualifyingSessionForAppReviewUseCase_Factory(
      Provider<AppReviewDataProvider> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public RecordQualifyingSessionForAppReviewUseCase get() {
    // The data provider is resolved on every call rather than cached in this factory, so each
    // returned use case gets whatever instance the provider yields at that moment.
    return newInstance(dataProvider.get());
  }

  public static RecordQualifyingSessionForAppReviewUseCase_Factory create(
      Provider<AppReviewDataProvider> dataProvider) {
    return new RecordQualifyingSessionForAppReviewUseCase_Factory(dataProvider);
  }

  public static RecordQualifyingSessionForAppReviewUseCase newInstance(
      AppReviewDataProvider dataProvider) {
    return new RecordQualifyingSessionForAppReviewUseCase(dataProvider);
  }
}
