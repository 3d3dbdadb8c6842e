/*
 * Builds LogOutUseCase objects from providers for a UserLocalDataSource, a UserSubscriptionManager
 * and an UpdateAllUserContentUseCase. get() resolves them in that order and passes them to
 * newInstance, which runs the constructor. DeleteAccountUseCase_Factory depends on a provider of
 * LogOutUseCase, so its get() may run this factory too. create only wraps the three providers.
 */
package com.lanmetra.esv.user.domain.interactor;

import com.lanmetra.esv.user.data.UpdateAllUserContentUseCase;
import com.lanmetra.esv.user.data.UserLocalDataSource;
import com.lanmetra.esv.user.data.UserSubscriptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutUseCase_Factory implements Factory<LogOutUseCase> {
  private final Provider<UserLocalDataSource> localProvider;

  private final Provider<UserSubscriptionManager> subscriptionManagerProvider;

  private final Provider<UpdateAllUserContentUseCase> updateContentProvider;

  public LogOutUseCase_Factory(Provider<UserLocalDataSource> localProvider,
      Provider<UserSubscriptionManager> subscriptionManagerProvider,
      Provider<UpdateAllUserContentUseCase> updateContentProvider) {
    this.localProvider = localProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.updateContentProvider = updateContentProvider;
  }

  @Override
  public LogOutUseCase get() {
    // Arguments resolve left to right, so the local source comes first and the content updater
    // last. Each call returns a new use case.
    return newInstance(localProvider.get(), subscriptionManagerProvider.get(), updateContentProvider.get());
  }

  public static LogOutUseCase_Factory create(Provider<UserLocalDataSource> localProvider,
      Provider<UserSubscriptionManager> subscriptionManagerProvider,
      Provider<UpdateAllUserContentUseCase> updateContentProvider) {
    return new LogOutUseCase_Factory(localProvider, subscriptionManagerProvider, updateContentProvider);
  }

  public static LogOutUseCase newInstance(UserLocalDataSource local,
      UserSubscriptionManager subscriptionManager,
      UpdateAllUserContentUseCase updateAllUserContentUseCase) {
    // The constructor must take the local source, the subscription manager and the content updater
    // in exactly this order, since nothing but position matches them.
    return new LogOutUseCase(local, subscriptionManager, updateAllUserContentUseCase);
  }
}
