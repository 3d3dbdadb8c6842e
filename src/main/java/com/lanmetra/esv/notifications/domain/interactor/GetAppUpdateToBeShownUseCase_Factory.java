/*
 * Supplies GetAppUpdateToBeShownUseCase objects by holding one Provider for each of its five
 * constructor dependencies and resolving them only when an instance is requested. Callers obtain
 * the factory through create and then call get. Get pulls a value from every provider and passes
 * them to newInstance, which calls the use case constructor. No built use case is cached, so each
 * get call returns a new object, while whether its dependencies are shared depends on how each
 * provider is bound.
 */
package com.lanmetra.esv.notifications.domain.interactor;

import android.content.Context;

import com.lanmetra.esv.notifications.data.AppUpdateRemoteDataSource;
import com.lanmetra.esv.notifications.data.AppUpdateTracker;
import com.lanmetra.esv.user.data.NotificationSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppUpdateToBeShownUseCase_Factory implements Factory<GetAppUpdateToBeShownUseCase> {
  /**
   * Providers are stored unresolved, so building the factory creates none of the dependencies.
   */
  private final Provider<AppUpdateRemoteDataSource> remoteDataSourceProvider;

  private final Provider<AppUpdateTracker> trackerProvider;

  private final Provider<GetCurrentAppVersionUseCase> getCurrentAppVersionProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  private final Provider<Context> contextProvider;

  public GetAppUpdateToBeShownUseCase_Factory(Provider<AppUpdateRemoteDataSource> remoteDataSourceProvider,
      Provider<AppUpdateTracker> trackerProvider,
      Provider<GetCurrentAppVersionUseCase> getCurrentAppVersionProvider,
      Provider<NotificationSettings> notificationSettingsProvider, Provider<Context> contextProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.trackerProvider = trackerProvider;
    this.getCurrentAppVersionProvider = getCurrentAppVersionProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetAppUpdateToBeShownUseCase get() {
    // Java evaluates arguments left to right, so the remote data source is resolved first and the
    // context last; a provider that throws stops construction before any use case exists.
    return newInstance(remoteDataSourceProvider.get(), trackerProvider.get(), getCurrentAppVersionProvider.get(), notificationSettingsProvider.get(), contextProvider.get());
  }

  public static GetAppUpdateToBeShownUseCase_Factory create(
      Provider<AppUpdateRemoteDataSource> remoteDataSourceProvider,
      Provider<AppUpdateTracker> trackerProvider,
      Provider<GetCurrentAppVersionUseCase> getCurrentAppVersionProvider,
      Provider<NotificationSettings> notificationSettingsProvider, Provider<Context> contextProvider) {
    return new GetAppUpdateToBeShownUseCase_Factory(remoteDataSourceProvider, trackerProvider, getCurrentAppVersionProvider, notificationSettingsProvider, contextProvider);
  }

  /**
   * Builds from already resolved dependencies without providers; the argument order must match the
   * use case constructor.
   */
  public static GetAppUpdateToBeShownUseCase newInstance(AppUpdateRemoteDataSource remoteDataSource,
      AppUpdateTracker tracker, GetCurrentAppVersionUseCase getCurrentAppVersionUseCase,
      NotificationSettings notificationSettings, Context context) {
    return new GetAppUpdateToBeShownUseCase(remoteDataSource, tracker, getCurrentAppVersionUseCase, notificationSettings, context);
  }
}
