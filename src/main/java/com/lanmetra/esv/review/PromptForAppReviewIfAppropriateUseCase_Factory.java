package com.lanmetra.esv.review;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that pairs the eligibility check with the review request; both are resolved on
 * every get().
 */
public final class PromptForAppReviewIfAppropriateUseCase_Factory implements Factory<PromptForAppReviewIfAppropriateUseCase> {
  private final Provider<ShouldShowAppReviewUseCase> shouldShowAppReviewProvider;

  private final Provider<RequestAppReviewUseCase> requestAppReviewProvider;

  public PromptForAppReviewIfAppropriateUseCase_Factory(Provider<ShouldShowAppReviewUseCase> shouldShowAppReviewProvider,
      Provider<RequestAppReviewUseCase> requestAppReviewProvider) {
    this.shouldShowAppReviewProvider = shouldShowAppReviewProvider;
    this.requestAppReviewProvider = requestAppReviewProvider;
  }

  @Override
  public PromptForAppReviewIfAppropriateUseCase get() {
    // Arguments are passed positionally, so their order must match the use case's constructor: the
    // eligibility check first, then the request.
    return newInstance(shouldShowAppReviewProvider.get(), requestAppReviewProvider.get());
  }

  public static PromptForAppReviewIfAppropriateUseCase_Factory create(
      Provider<ShouldShowAppReviewUseCase> shouldShowAppReviewProvider,
      Provider<RequestAppReviewUseCase> requestAppReviewProvider) {
    return new PromptForAppReviewIfAppropriateUseCase_Factory(shouldShowAppReviewProvider, requestAppReviewProvider);
  }

  /**
   * Static entry point for callers that already hold both use cases; the parameter order is the
   * same as in get().
   */
  public static PromptForAppReviewIfAppropriateUseCase newInstance(
      ShouldShowAppReviewUseCase shouldShowAppReviewUseCase,
      RequestAppReviewUseCase requestAppReviewUseCase) {
    return new PromptForAppReviewIfAppropriateUseCase(shouldShowAppReviewUseCase, requestAppReviewUseCase);
  }
}
