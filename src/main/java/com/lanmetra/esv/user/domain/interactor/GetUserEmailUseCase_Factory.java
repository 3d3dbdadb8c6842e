/*
 * Builds GetUserEmailUseCase objects from a UserLocalDataSource provider. get() resolves the
 * source and hands it to newInstance, which runs the constructor.
 */
package com.lanmetra.esv.user.domain.interactor;

import com.lanmetra.esv.user.data.UserLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserEmailUseCase_Factory implements Factory<GetUserEmailUseCase> {
  private final Provider<UserLocalDataSource> localProvider;

  public GetUserEmailUseCase_Factory(Provider<UserLocalDataSource> localProvider) {
    this.localProvider = localProvider;
  }

  @Override
  public GetUserEmailUseCase get() {
    // Each call creates a new use case, and the local source is shared only if its provider reuses
    // one instance.
    return newInstance(localProvider.get());
  }

  public static GetUserEmailUseCase_Factory create(Provider<UserLocalDataSource> localProvider) {
    return new GetUserEmailUseCase_Factory(localProvider);
  }

  public static GetUserEmailUseCase newInstance(UserLocalDataSource local) {
    return new GetUserEmailUseCase(local);
  }
}
