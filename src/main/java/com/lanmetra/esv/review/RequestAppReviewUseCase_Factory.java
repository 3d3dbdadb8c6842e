/*
 * Creates RequestAppReviewUseCase from an Android Context obtained through the injected provider;
 * create() wraps the provider and get() resolves it each time before constructing.
 */
package com.lanmetra.esv.review;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestAppReviewUseCase_Factory implements Factory<RequestAppReviewUseCase> {
  private final Provider<Context> contextProvider;

  public RequestAppReviewUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestAppReviewUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static RequestAppReviewUseCase_Factory create(Provider<Context> contextProvider) {
    return new RequestAppReviewUseCase_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the use case without going through a Provider.
   */
  public static RequestAppReviewUseCase newInstance(Context context) {
    return new RequestAppReviewUseCase(context);
  }
}
