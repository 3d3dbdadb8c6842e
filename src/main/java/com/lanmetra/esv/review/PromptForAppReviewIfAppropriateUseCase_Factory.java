package com.lanmetra.esv.review;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that pairs the eligibility check with the review request and the data provider;
 * all are resolved on every get().
 */
public final class PromptForAppReviewIfAppropriateUseCase_Factory implements Factory<PromptForAppReviewIfAppropriateUseCase> {
  private final Provider<ShouldShowAppReviewUseCase> shouldShowAppReviewProvider;

  private final Provider<RequestAppReviewUseCase> requestAppReviewProvider;

  private final Provider<AppReviewDataProvider> dataProvider;

  public PromptForAppReviewIfAppropriateUseCase_Factory(Provider<ShouldShowAppReviewUseCase> shouldShowAppReviewProvider,
      Provider<RequestAppReviewUseCase> requestAppReviewProvider,
      Provider<AppReviewDataProvider> dataProvider) {
    this.shouldShowAppReviewProvider = shouldShowAppReviewProvider;
    this.requestAppReviewProvider = requestAppReviewProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public PromptForAppReviewIfAppropriateUseCase get() {
    // Arguments are passed positionally, so their order must match the use case's constructor: the
    // eligibility check first, then the request, then where a prompt is recorded.
    return newInstance(shouldShowAppReviewProvider.get(), requestAppReviewProvider.get(), dataProvider.get());
  }

  public static PromptForAppReviewIfAppropriateUseCase_Factory create(
      Provider<ShouldShowAppReviewUseCase> shouldShowAppReviewProvider,
      Provider<RequestAppReviewUseCase> requestAppReviewProvider,
      Provider<AppReviewDataProvider> dataProvider) {
    return new PromptForAppReviewIfAppropriateUseCase_Factory(shouldShowAppReviewProvider, requestAppReviewProvider, dataProvider);
  }

  /**
   * Static entry point for callers that already hold both use cases and the data provider; the
   * parameter order is the same as in get().
   */
  public static PromptForAppReviewIfAppropriateUseCase newInstance(
      ShouldShowAppReviewUseCase shouldShowAppReviewUseCase,
      RequestAppReviewUseCase requestAppReviewUseCase, AppReviewDataProvider dataProvider) {
    return new PromptForAppReviewIfAppropriateUseCase(shouldShowAppReviewUseCase, requestAppReviewUseCase, dataProvider);
  }
}
