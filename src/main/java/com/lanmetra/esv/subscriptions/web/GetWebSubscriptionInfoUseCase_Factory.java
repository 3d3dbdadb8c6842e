/*
 * Supplies GetWebSubscriptionInfoUseCase, wiring in a WebSubscriptionRemoteDataSource that get()
 * resolves from the stored provider before delegating to newInstance().
 */
package com.lanmetra.esv.subscriptions.web;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWebSubscriptionInfoUseCase_Factory implements Factory<GetWebSubscriptionInfoUseCase> {
  /**
   * This is the only dependency. It is kept as a Provider, so each get() asks it again instead of
   * reusing a remote source captured when the factory was built.
   */
  private final Provider<WebSubscriptionRemoteDataSource> remoteProvider;

  public GetWebSubscriptionInfoUseCase_Factory(
      Provider<WebSubscriptionRemoteDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GetWebSubscriptionInfoUseCase get() {
    return newInstance(remoteProvider.get());
  }

  public static GetWebSubscriptionInfoUseCase_Factory create(
      Provider<WebSubscriptionRemoteDataSource> remoteProvider) {
    return new GetWebSubscriptionInfoUseCase_Factory(remoteProvider);
  }

  public static GetWebSubscriptionInfoUseCase newInstance(
      WebSubscriptionRemoteDataSource remote) {
    return new GetWebSubscriptionInfoUseCase(remote);
  }
}
