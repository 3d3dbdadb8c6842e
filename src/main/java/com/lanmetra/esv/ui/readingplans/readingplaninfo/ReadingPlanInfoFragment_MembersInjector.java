/*
 * Fills five dependency fields of a ReadingPlanInfoFragment from javax.inject Providers kept since
 * construction. injectMembers takes one value from each provider in a fixed order: settings, UI
 * settings, database client, plan lookup, then entry download. Each value goes to a static setter
 * that writes the matching fragment field directly. The setters can also be called on their own to
 * set one field with no provider. The fields must be reachable from this package, because they are
 * assigned without accessors.
 */
package com.lanmetra.esv.ui.readingplans.readingplaninfo;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.readingplans.domain.interactor.DownloadReadingPlanEntriesUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanUseCase;
import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingPlanInfoFragment_MembersInjector implements MembersInjector<ReadingPlanInfoFragment> {
  private final Provider<Settings> mSettingsProvider;

  private final Provider<UISettings> uiSettingsProvider;

  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<GetReadingPlanUseCase> getReadingPlanProvider;

  private final Provider<DownloadReadingPlanEntriesUseCase> downloadEntriesProvider;

  public ReadingPlanInfoFragment_MembersInjector(Provider<Settings> mSettingsProvider,
      Provider<UISettings> uiSettingsProvider, Provider<DatabaseClient> dbClientProvider,
      Provider<GetReadingPlanUseCase> getReadingPlanProvider,
      Provider<DownloadReadingPlanEntriesUseCase> downloadEntriesProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.uiSettingsProvider = uiSettingsProvider;
    this.dbClientProvider = dbClientProvider;
    this.getReadingPlanProvider = getReadingPlanProvider;
    this.downloadEntriesProvider = downloadEntriesProvider;
  }

  /**
   * Only wraps the constructor. No provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<ReadingPlanInfoFragment> create(
      Provider<Settings> mSettingsProvider, Provider<UISettings> uiSettingsProvider,
      Provider<DatabaseClient> dbClientProvider,
      Provider<GetReadingPlanUseCase> getReadingPlanProvider,
      Provider<DownloadReadingPlanEntriesUseCase> downloadEntriesProvider) {
    return new ReadingPlanInfoFragment_MembersInjector(mSettingsProvider, uiSettingsProvider, dbClientProvider, getReadingPlanProvider, downloadEntriesProvider);
  }

  @Override
  public void injectMembers(ReadingPlanInfoFragment instance) {
    // Each provider is asked once per call, so a provider without a scope yields a fresh object
    // for every fragment injected. If a get() throws, the fields after it stay unset.
    injectMSettings(instance, mSettingsProvider.get());
    injectUiSettings(instance, uiSettingsProvider.get());
    injectDbClient(instance, dbClientProvider.get());
    injectGetReadingPlan(instance, getReadingPlanProvider.get());
    injectDownloadEntries(instance, downloadEntriesProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null clears the field.
   */
  public static void injectMSettings(ReadingPlanInfoFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectUiSettings(ReadingPlanInfoFragment instance, UISettings uiSettings) {
    instance.uiSettings = uiSettings;
  }

  public static void injectDbClient(ReadingPlanInfoFragment instance, DatabaseClient dbClient) {
    instance.dbClient = dbClient;
  }

  public static void injectGetReadingPlan(ReadingPlanInfoFragment instance,
      GetReadingPlanUseCase getReadingPlan) {
    instance.getReadingPlan = getReadingPlan;
  }

  public static void injectDownloadEntries(ReadingPlanInfoFragment instance,
      DownloadReadingPlanEntriesUseCase downloadEntries) {
    instance.downloadEntries = downloadEntries;
  }
}
