/*
 * Builds IsLoggedInFlowUseCase objects from a UserLocalDataSource provider. get() resolves the
 * source and passes it to newInstance, which runs the constructor.
 */
package com.lanmetra.esv.user.domain.interactor;

import com.lanmetra.esv.user.data.UserLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsLoggedInFlowUseCase_Factory implements Factory<IsLoggedInFlowUseCase> {
  private final Provider<UserLocalDataSource> localProvider;

  public IsLoggedInFlowUseCase_Factory(Provider<UserLocalDataSource> localProvider) {
    this.localProvider = localProvider;
  }

  @Override
  public IsLoggedInFlowUseCase get() {
    // Each call returns a new use case, and it shares the local source only if the provider hands
    // back one instance.
    return newInstance(localProvider.get());
  }

  public static IsLoggedInFlowUseCase_Factory create(Provider<UserLocalDataSource> localProvider) {
    return new IsLoggedInFlowUseCase_Factory(localProvider);
  }

  public static IsLoggedInFlowUseCase newInstance(UserLocalDataSource local) {
    return new IsLoggedInFlowUseCase(local);
  }
}
