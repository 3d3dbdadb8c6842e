/*
 * Builds GetCurrentAppVersionUseCase from its single AppVersionProvider dependency. Create wraps
 * the provider, and get resolves it and delegates to newInstance, so every get call returns a new
 * use case.
 */
package com.lanmetra.esv.notifications.domain.interactor;

import com.lanmetra.esv.domain.data.AppVersionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentAppVersionUseCase_Factory implements Factory<GetCurrentAppVersionUseCase> {
  private final Provider<AppVersionProvider> appVersionProvider;

  public GetCurrentAppVersionUseCase_Factory(Provider<AppVersionProvider> appVersionProvider) {
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public GetCurrentAppVersionUseCase get() {
    // The version provider is resolved on each call rather than once when the factory is built.
    return newInstance(appVersionProvider.get());
  }

  public static GetCurrentAppVersionUseCase_Factory create(
      Provider<AppVersionProvider> appVersionProvider) {
    return new GetCurrentAppVersionUseCase_Factory(appVersionProvider);
  }

  public static GetCurrentAppVersionUseCase newInstance(AppVersionProvider appVersionProvider) {
    return new GetCurrentAppVersionUseCase(appVersionProvider);
  }
}
