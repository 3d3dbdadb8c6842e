/*
 * Builds GetUserAuthKeyUseCase objects around a UserLocalDataSource. get() asks the stored
 * Provider for the data source and passes it to newInstance, so each call yields a new use case.
 * newInstance can also be called directly when a data source is already at hand.
 */
package com.lanmetra.esv.user.domain.interactor;

import com.lanmetra.esv.user.data.UserLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserAuthKeyUseCase_Factory implements Factory<GetUserAuthKeyUseCase> {
  private final Provider<UserLocalDataSource> localProvider;

  public GetUserAuthKeyUseCase_Factory(Provider<UserLocalDataSource> localProvider) {
    this.localProvider = localProvider;
  }

  @Override
  public GetUserAuthKeyUseCase get() {
    return newInstance(localProvider.get());
  }

  public static GetUserAuthKeyUseCase_Factory create(Provider<UserLocalDataSource> localProvider) {
    return new GetUserAuthKeyUseCase_Factory(localProvider);
  }

  public static GetUserAuthKeyUseCase newInstance(UserLocalDataSource local) {
    return new GetUserAuthKeyUseCase(local);
  }
}
