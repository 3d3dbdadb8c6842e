/*
 * Builds GetUserFlowUseCase objects from a UserLocalDataSource provider. get() resolves the source
 * and passes it to newInstance for construction.
 */
package com.lanmetra.esv.user.domain.interactor;

import com.lanmetra.esv.user.data.UserLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserFlowUseCase_Factory implements Factory<GetUserFlowUseCase> {
  private final Provider<UserLocalDataSource> localProvider;

  public GetUserFlowUseCase_Factory(Provider<UserLocalDataSource> localProvider) {
    this.localProvider = localProvider;
  }

  @Override
  public GetUserFlowUseCase get() {
    // Each call returns a fresh use case, and the provider binding decides whether the data source
    // is shared.
    return newInstance(localProvider.get());
  }

  public static GetUserFlowUseCase_Factory create(Provider<UserLocalDataSource> localProvider) {
    return new GetUserFlowUseCase_Factory(localProvider);
  }

  public static GetUserFlowUseCase newInstance(UserLocalDataSource local) {
    return new GetUserFlowUseCase(local);
  }
}
