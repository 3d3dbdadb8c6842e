/*
 * Builds ConfirmPasswordResetUseCase objects from the same two dependencies as the password-change
 * factory: a UserRemoteDataSource and a CrashReporter. get() resolves the remote source, then the
 * reporter, and forwards both to newInstance, which calls the constructor. create only wraps the
 * two providers.
 */
package com.lanmetra.esv.user.domain.interactor;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.user.data.UserRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPasswordResetUseCase_Factory implements Factory<ConfirmPasswordResetUseCase> {
  private final Provider<UserRemoteDataSource> remoteProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ConfirmPasswordResetUseCase_Factory(Provider<UserRemoteDataSource> remoteProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.remoteProvider = remoteProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ConfirmPasswordResetUseCase get() {
    // Each call yields a distinct use case, and the providers decide whether the objects passed in
    // are fresh or shared.
    return newInstance(remoteProvider.get(), crashReporterProvider.get());
  }

  public static ConfirmPasswordResetUseCase_Factory create(
      Provider<UserRemoteDataSource> remoteProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ConfirmPasswordResetUseCase_Factory(remoteProvider, crashReporterProvider);
  }

  public static ConfirmPasswordResetUseCase newInstance(UserRemoteDataSource remote,
      CrashReporter crashReporter) {
    return new ConfirmPasswordResetUseCase(remote, crashReporter);
  }
}
