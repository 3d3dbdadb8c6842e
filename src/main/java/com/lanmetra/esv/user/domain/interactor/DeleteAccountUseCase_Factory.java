/*
 * Builds DeleteAccountUseCase objects from providers for a LogOutUseCase, a UserRemoteDataSource
 * and a CrashReporter. get() resolves them in that order and passes them to newInstance, which
 * runs the constructor. Resolving the LogOutUseCase may in turn build that use case through
 * LogOutUseCase_Factory, which pulls its own local source, subscription manager and content
 * updater.
 */
package com.lanmetra.esv.user.domain.interactor;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.user.data.UserRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  private final Provider<LogOutUseCase> logOutProvider;

  private final Provider<UserRemoteDataSource> remoteProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DeleteAccountUseCase_Factory(Provider<LogOutUseCase> logOutProvider,
      Provider<UserRemoteDataSource> remoteProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.logOutProvider = logOutProvider;
    this.remoteProvider = remoteProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    // The log-out use case is obtained before the remote source, so any objects it builds on the
    // way are created first.
    return newInstance(logOutProvider.get(), remoteProvider.get(), crashReporterProvider.get());
  }

  public static DeleteAccountUseCase_Factory create(Provider<LogOutUseCase> logOutProvider,
      Provider<UserRemoteDataSource> remoteProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new DeleteAccountUseCase_Factory(logOutProvider, remoteProvider, crashReporterProvider);
  }

  public static DeleteAccountUseCase newInstance(LogOutUseCase logOut,
      UserRemoteDataSource remote, CrashReporter crashReporter) {
    return new DeleteAccountUseCase(logOut, remote, crashReporter);
  }
}
