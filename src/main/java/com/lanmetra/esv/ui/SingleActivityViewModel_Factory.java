/*
 * Builds SingleActivityViewModel instances for Dagger. The constructor, or the static create
 * method, stores one Provider per dependency. Each get call then pulls one value from every
 * provider and hands all eight to newInstance, which calls the view model's constructor. The
 * factory caches nothing, so every get call constructs a new view model from whatever the
 * providers return at that moment. newInstance can also be called directly with ready-made values,
 * which bypasses the providers entirely.
 */
package com.lanmetra.esv.ui;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.readingplans.domain.interactor.DeleteLocalReadingPlanDataUseCase;
import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.sync.ApiManager;
import com.lanmetra.esv.sync.domain.interactor.SyncAllDataUseCase;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleActivityViewModel_Factory implements Factory<SingleActivityViewModel> {
  /**
   * Read only inside get, once per view model built, so each view model receives whatever handle
   * this provider supplies at that call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<SyncAllDataUseCase> syncAllDataProvider;

  private final Provider<DeleteLocalReadingPlanDataUseCase> deleteLocalReadingPlanDataProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get runs.
   * A null provider is not rejected here and would only fail with a NullPointerException when get
   * dereferences it.
   */
  public SingleActivityViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider, Provider<DatabaseClient> dbClientProvider,
      Provider<ApiManager> apiManagerProvider, Provider<Settings> settingsProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<SyncAllDataUseCase> syncAllDataProvider,
      Provider<DeleteLocalReadingPlanDataUseCase> deleteLocalReadingPlanDataProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.dbClientProvider = dbClientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.settingsProvider = settingsProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.syncAllDataProvider = syncAllDataProvider;
    this.deleteLocalReadingPlanDataProvider = deleteLocalReadingPlanDataProvider;
  }

  @Override
  public SingleActivityViewModel get() {
    // Providers are called left to right in the view model's constructor argument order, so any
    // side effects of resolving them happen in that same order.
    return newInstance(savedStateHandleProvider.get(), applicationContextProvider.get(), dbClientProvider.get(), apiManagerProvider.get(), settingsProvider.get(), isLoggedInProvider.get(), syncAllDataProvider.get(), deleteLocalReadingPlanDataProvider.get());
  }

  /**
   * Static counterpart of the constructor, giving Dagger a single entry point; unlike the key
   * module factory, it returns a new factory on every call.
   */
  public static SingleActivityViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider, Provider<DatabaseClient> dbClientProvider,
      Provider<ApiManager> apiManagerProvider, Provider<Settings> settingsProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<SyncAllDataUseCase> syncAllDataProvider,
      Provider<DeleteLocalReadingPlanDataUseCase> deleteLocalReadingPlanDataProvider) {
    return new SingleActivityViewModel_Factory(savedStateHandleProvider, applicationContextProvider, dbClientProvider, apiManagerProvider, settingsProvider, isLoggedInProvider, syncAllDataProvider, deleteLocalReadingPlanDataProvider);
  }

  /**
   * The parameter order mirrors SingleActivityViewModel's constructor exactly. Changing that
   * constructor means changing this method, get, create and the fields together.
   */
  public static SingleActivityViewModel newInstance(SavedStateHandle savedStateHandle,
      Context applicationContext, DatabaseClient dbClient, ApiManager apiManager,
      Settings settings, IsLoggedInUseCase isLoggedIn, SyncAllDataUseCase syncAllData,
      DeleteLocalReadingPlanDataUseCase deleteLocalReadingPlanData) {
    return new SingleActivityViewModel(savedStateHandle, applicationContext, dbClient, apiManager, settings, isLoggedIn, syncAllData, deleteLocalReadingPlanData);
  }
}
