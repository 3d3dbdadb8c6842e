/*
 * Builds LogInUseCase objects from six providers: local and remote user data sources, a
 * UserSubscriptionManager, a SaveCredentialsUseCase, an UpdateAllUserContentUseCase and a
 * CrashReporter. get() resolves them in that order and passes them to newInstance, which runs the
 * constructor with the same order. SaveCredentialsUseCase and UpdateAllUserContentUseCase are
 * themselves use cases, so resolving them may trigger their own factories and dependencies. create
 * only packs the six providers into a factory.
 */
package com.lanmetra.esv.user.domain.interactor;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.user.data.UpdateAllUserContentUseCase;
import com.lanmetra.esv.user.data.UserLocalDataSource;
import com.lanmetra.esv.user.data.UserRemoteDataSource;
import com.lanmetra.esv.user.data.UserSubscriptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogInUseCase_Factory implements Factory<LogInUseCase> {
  private final Provider<UserLocalDataSource> localProvider;

  private final Provider<UserRemoteDataSource> remoteProvider;

  private final Provider<UserSubscriptionManager> subscriptionManagerProvider;

  private final Provider<SaveCredentialsUseCase> saveCredentialsProvider;

  /**
   * The updater's type lives in the user.data package, unlike the other use cases here, which come
   * from this package.
   */
  private final Provider<UpdateAllUserContentUseCase> updateContentProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * The parameter order must match create, get and newInstance. Several providers take related
   * types, so a reordering that keeps the types aligned would still compile.
   */
  public LogInUseCase_Factory(Provider<UserLocalDataSource> localProvider,
      Provider<UserRemoteDataSource> remoteProvider,
      Provider<UserSubscriptionManager> subscriptionManagerProvider,
      Provider<SaveCredentialsUseCase> saveCredentialsProvider,
      Provider<UpdateAllUserContentUseCase> updateContentProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.saveCredentialsProvider = saveCredentialsProvider;
    this.updateContentProvider = updateContentProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public LogInUseCase get() {
    // Providers are asked left to right: local, remote, subscription manager, save-credentials,
    // content updater, then the crash reporter. If one provider throws, the ones after it are not
    // called.
    return newInstance(localProvider.get(), remoteProvider.get(), subscriptionManagerProvider.get(), saveCredentialsProvider.get(), updateContentProvider.get(), crashReporterProvider.get());
  }

  public static LogInUseCase_Factory create(Provider<UserLocalDataSource> localProvider,
      Provider<UserRemoteDataSource> remoteProvider,
      Provider<UserSubscriptionManager> subscriptionManagerProvider,
      Provider<SaveCredentialsUseCase> saveCredentialsProvider,
      Provider<UpdateAllUserContentUseCase> updateContentProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new LogInUseCase_Factory(localProvider, remoteProvider, subscriptionManagerProvider, saveCredentialsProvider, updateContentProvider, crashReporterProvider);
  }

  /**
   * The newInstance parameter is named updateAllUserContentUseCase, while the field is
   * updateContentProvider. Only the position links them to the constructor.
   */
  public static LogInUseCase newInstance(UserLocalDataSource local, UserRemoteDataSource remote,
      UserSubscriptionManager subscriptionManager, SaveCredentialsUseCase saveCredentials,
      UpdateAllUserContentUseCase updateAllUserContentUseCase, CrashReporter crashReporter) {
    return new LogInUseCase(local, remote, subscriptionManager, saveCredentials, updateAllUserContentUseCase, crashReporter);
  }
}
