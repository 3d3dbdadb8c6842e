/*
 * Builds GetSubscriptionPlanOptionsUseCase from two dependencies, an Android Context and a
 * RevenueCatAPI, each resolved from its own provider whenever get() runs.
 */
package com.lanmetra.esv.subscriptions.prices;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionPlanOptionsUseCase_Factory implements Factory<GetSubscriptionPlanOptionsUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<RevenueCatAPI> revenueCatAPIProvider;

  public GetSubscriptionPlanOptionsUseCase_Factory(Provider<Context> contextProvider,
      Provider<RevenueCatAPI> revenueCatAPIProvider) {
    this.contextProvider = contextProvider;
    this.revenueCatAPIProvider = revenueCatAPIProvider;
  }

  @Override
  public GetSubscriptionPlanOptionsUseCase get() {
    // Both providers are resolved on each call, the context first and then the API, before either
    // is passed on in that same positional order.
    return newInstance(contextProvider.get(), revenueCatAPIProvider.get());
  }

  public static GetSubscriptionPlanOptionsUseCase_Factory create(
      Provider<Context> contextProvider, Provider<RevenueCatAPI> revenueCatAPIProvider) {
    return new GetSubscriptionPlanOptionsUseCase_Factory(contextProvider, revenueCatAPIProvider);
  }

  /**
   * Static path for callers that already hold a Context and a RevenueCatAPI; the parameter order
   * matches get() and the use case constructor.
   */
  public static GetSubscriptionPlanOptionsUseCase newInstance(Context context,
      RevenueCatAPI revenueCatAPI) {
    return new GetSubscriptionPlanOptionsUseCase(context, revenueCatAPI);
  }
}
