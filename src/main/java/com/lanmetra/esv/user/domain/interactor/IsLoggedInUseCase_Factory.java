/*
 * Builds IsLoggedInUseCase objects from a UserLocalDataSource provider. get() resolves the source
 * and passes it to newInstance for construction.
 */
package com.lanmetra.esv.user.domain.interactor;

import com.lanmetra.esv.user.data.UserLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsLoggedInUseCase_Factory implements Factory<IsLoggedInUseCase> {
  private final Provider<UserLocalDataSource> localProvider;

  public IsLoggedInUseCase_Factory(Provider<UserLocalDataSource> localProvider) {
    this.localProvider = localProvider;
  }

  @Override
  public IsLoggedInUseCase get() {
    // Each call makes a new use case, and the provider decides whether the data source is shared.
    return newInstance(localProvider.get());
  }

  public static IsLoggedInUseCase_Factory create(Provider<UserLocalDataSource> localProvider) {
    return new IsLoggedInUseCase_Factory(localProvider);
  }

  public static IsLoggedInUseCase newInstance(UserLocalDataSource local) {
    return new IsLoggedInUseCase(local);
  }
}
