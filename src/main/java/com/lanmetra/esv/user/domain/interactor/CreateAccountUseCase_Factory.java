/*
 * Builds CreateAccountUseCase objects from five providers: local and remote user data sources, a
 * UserSubscriptionManager, a SaveCredentialsUseCase and a CrashReporter. get() resolves them in
 * that order and passes them to newInstance, which runs the constructor with the same order.
 * Because SaveCredentialsUseCase is itself a use case, resolving it may build further objects
 * through its own factory. create only bundles the five providers into a factory.
 */
package com.lanmetra.esv.user.domain.interactor;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.user.data.UserLocalDataSource;
import com.lanmetra.esv.user.data.UserRemoteDataSource;
import com.lanmetra.esv.user.data.UserSubscriptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountUseCase_Factory implements Factory<CreateAccountUseCase> {
  private final Provider<UserLocalDataSource> localProvider;

  private final Provider<UserRemoteDataSource> remoteProvider;

  private final Provider<UserSubscriptionManager> subscriptionManagerProvider;

  private final Provider<SaveCredentialsUseCase> saveCredentialsProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * All five parameters share similar names and generic types, so a swapped argument here or in
   * create would still compile only where the types match. Keep the order identical across the
   * constructor, create, get and newInstance.
   */
  public CreateAccountUseCase_Factory(Provider<UserLocalDataSource> localProvider,
      Provider<UserRemoteDataSource> remoteProvider,
      Provider<UserSubscriptionManager> subscriptionManagerProvider,
      Provider<SaveCredentialsUseCase> saveCredentialsProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.saveCredentialsProvider = saveCredentialsProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CreateAccountUseCase get() {
    // Arguments are evaluated left to right, so local is resolved first and the crash reporter
    // last. A provider that throws stops the build before later providers are asked.
    return newInstance(localProvider.get(), remoteProvider.get(), subscriptionManagerProvider.get(), saveCredentialsProvider.get(), crashReporterProvider.get());
  }

  public static CreateAccountUseCase_Factory create(Provider<UserLocalDataSource> localProvider,
      Provider<UserRemoteDataSource> remoteProvider,
      Provider<UserSubscriptionManager> subscriptionManagerProvider,
      Provider<SaveCredentialsUseCase> saveCredentialsProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new CreateAccountUseCase_Factory(localProvider, remoteProvider, subscriptionManagerProvider, saveCredentialsProvider, crashReporterProvider);
  }

  public static CreateAccountUseCase newInstance(UserLocalDataSource local,
      UserRemoteDataSource remote, UserSubscriptionManager subscriptionManager,
      SaveCredentialsUseCase saveCredentials, CrashReporter crashReporter) {
    // Delegates to the use case constructor, so its parameter list must keep this exact order of
    // five dependencies.
    return new CreateAccountUseCase(local, remote, subscriptionManager, saveCredentials, crashReporter);
  }
}
