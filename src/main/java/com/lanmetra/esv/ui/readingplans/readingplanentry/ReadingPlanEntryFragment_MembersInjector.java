/*
 * Fills the dependency fields of a ReadingPlanEntryFragment from nine Providers that the injector
 * holds for its whole lifetime. The constructor or create stores the Providers. injectMembers then
 * asks each Provider for a value and hands it to a matching static inject method, which assigns
 * one field directly. Those static methods can also be called on their own to set a single field.
 * Because they write the fields directly, the fragment's fields must be visible within this
 * package.
 */
package com.lanmetra.esv.ui.readingplans.readingplanentry;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.readingplans.domain.interactor.CompleteReadingPlanReadingUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetAllReadingPlanEntriesUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanEntriesCountUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanEntryReadingsCountUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanEntryUseCase;
import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.sync.ApiManager;
import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingPlanEntryFragment_MembersInjector implements MembersInjector<ReadingPlanEntryFragment> {
  /**
   * Each Provider field is read only in injectMembers, so a value is fetched on each injection
   * rather than once at construction.
   */
  private final Provider<Settings> mSettingsProvider;

  private final Provider<UISettings> uiSettingsProvider;

  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<GetAllReadingPlanEntriesUseCase> getAllEntriesProvider;

  private final Provider<GetReadingPlanEntryUseCase> getPlanEntryProvider;

  private final Provider<GetReadingPlanEntryReadingsCountUseCase> getReadingsCountProvider;

  private final Provider<CompleteReadingPlanReadingUseCase> completeReadingProvider;

  private final Provider<GetReadingPlanEntriesCountUseCase> getEntriesCountProvider;

  /**
   * Stores the Providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public ReadingPlanEntryFragment_MembersInjector(
      Provider<Settings> mSettingsProvider, Provider<UISettings> uiSettingsProvider,
      Provider<DatabaseClient> dbClientProvider, Provider<ApiManager> apiManagerProvider,
      Provider<GetAllReadingPlanEntriesUseCase> getAllEntriesProvider,
      Provider<GetReadingPlanEntryUseCase> getPlanEntryProvider,
      Provider<GetReadingPlanEntryReadingsCountUseCase> getReadingsCountProvider,
      Provider<CompleteReadingPlanReadingUseCase> completeReadingProvider,
      Provider<GetReadingPlanEntriesCountUseCase> getEntriesCountProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.uiSettingsProvider = uiSettingsProvider;
    this.dbClientProvider = dbClientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.getAllEntriesProvider = getAllEntriesProvider;
    this.getPlanEntryProvider = getPlanEntryProvider;
    this.getReadingsCountProvider = getReadingsCountProvider;
    this.completeReadingProvider = completeReadingProvider;
    this.getEntriesCountProvider = getEntriesCountProvider;
  }

  /**
   * Static entry point that only forwards to the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ReadingPlanEntryFragment> create(
      Provider<Settings> mSettingsProvider, Provider<UISettings> uiSettingsProvider,
      Provider<DatabaseClient> dbClientProvider, Provider<ApiManager> apiManagerProvider,
      Provider<GetAllReadingPlanEntriesUseCase> getAllEntriesProvider,
      Provider<GetReadingPlanEntryUseCase> getPlanEntryProvider,
      Provider<GetReadingPlanEntryReadingsCountUseCase> getReadingsCountProvider,
      Provider<CompleteReadingPlanReadingUseCase> completeReadingProvider,
      Provider<GetReadingPlanEntriesCountUseCase> getEntriesCountProvider) {
    return new ReadingPlanEntryFragment_MembersInjector(mSettingsProvider, uiSettingsProvider, dbClientProvider, apiManagerProvider, getAllEntriesProvider, getPlanEntryProvider, getReadingsCountProvider, completeReadingProvider, getEntriesCountProvider);
  }

  /**
   * Calls get() on every Provider once per call, in declaration order, so whether the fragment
   * receives a shared or a fresh object depends on each Provider's own scoping. If a get() throws,
   * fields set earlier stay assigned and later ones stay untouched.
   */
  @Override
  public void injectMembers(ReadingPlanEntryFragment instance) {
    injectMSettings(instance, mSettingsProvider.get());
    injectUiSettings(instance, uiSettingsProvider.get());
    injectDbClient(instance, dbClientProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
    injectGetAllEntries(instance, getAllEntriesProvider.get());
    injectGetPlanEntry(instance, getPlanEntryProvider.get());
    injectGetReadingsCount(instance, getReadingsCountProvider.get());
    injectCompleteReading(instance, completeReadingProvider.get());
    injectGetEntriesCount(instance, getEntriesCountProvider.get());
  }

  /**
   * Writes the value with no null check, so a null argument sets the field to null; every inject
   * method below behaves the same way.
   */
  public static void injectMSettings(ReadingPlanEntryFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectUiSettings(ReadingPlanEntryFragment instance, UISettings uiSettings) {
    instance.uiSettings = uiSettings;
  }

  public static void injectDbClient(ReadingPlanEntryFragment instance, DatabaseClient dbClient) {
    instance.dbClient = dbClient;
  }

  public static void injectApiManager(ReadingPlanEntryFragment instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  /**
   * Sets only this field and leaves every other dependency as it was, so one use case can be
   * swapped without touching the rest.
   */
  public static void injectGetAllEntries(ReadingPlanEntryFragment instance,
      GetAllReadingPlanEntriesUseCase getAllEntries) {
    instance.getAllEntries = getAllEntries;
  }

  public static void injectGetPlanEntry(ReadingPlanEntryFragment instance,
      GetReadingPlanEntryUseCase getPlanEntry) {
    instance.getPlanEntry = getPlanEntry;
  }

  public static void injectGetReadingsCount(ReadingPlanEntryFragment instance,
      GetReadingPlanEntryReadingsCountUseCase getReadingsCount) {
    instance.getReadingsCount = getReadingsCount;
  }

  public static void injectCompleteReading(ReadingPlanEntryFragment instance,
      CompleteReadingPlanReadingUseCase completeReading) {
    instance.completeReading = completeReading;
  }

  /**
   * This is the last assignment injectMembers makes. Adding a dependency means a new field, a new
   * constructor and create parameter, a line in injectMembers, and a static method like this one.
   */
  public static void injectGetEntriesCount(ReadingPlanEntryFragment instance,
      GetReadingPlanEntriesCountUseCase getEntriesCount) {
    instance.getEntriesCount = getEntriesCount;
  }
}
