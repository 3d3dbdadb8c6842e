/*
 * Implements Dagger's MembersInjector for KTBFragment by holding one provider per injected field.
 * On each injectMembers call it reads every provider once and passes each value to a matching
 * static setter. The setters only assign fields, so the fragment holds its dependencies as soon as
 * injectMembers returns. Nothing is cached here between calls.
 */
package com.lanmetra.esv.ui.library;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.library.data.LibraryRepository;
import com.lanmetra.esv.remote.gateways.KtbAnswersSkyhookDataSource;
import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills five fields of a KTBFragment: settings, UI settings, library repository, database client,
 * then the KTB answers gateway.
 */
public final class KTBFragment_MembersInjector implements MembersInjector<KTBFragment> {
  private final Provider<Settings> mSettingsProvider;

  private final Provider<UISettings> uiSettingsProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  /**
   * Feeds the dbClient field. It has the same DatabaseClient type that sibling injectors supply
   * under the _userInstance name.
   */
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<KtbAnswersSkyhookDataSource> ktbDataSourceProvider;

  /**
   * All five parameters have distinct provider types, so passing them in the wrong order fails to
   * compile rather than filling the wrong field.
   */
  public KTBFragment_MembersInjector(Provider<Settings> mSettingsProvider,
      Provider<UISettings> uiSettingsProvider, Provider<LibraryRepository> libraryRepoProvider,
      Provider<DatabaseClient> dbClientProvider,
      Provider<KtbAnswersSkyhookDataSource> ktbDataSourceProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.uiSettingsProvider = uiSettingsProvider;
    this.libraryRepoProvider = libraryRepoProvider;
    this.dbClientProvider = dbClientProvider;
    this.ktbDataSourceProvider = ktbDataSourceProvider;
  }

  public static MembersInjector<KTBFragment> create(Provider<Settings> mSettingsProvider,
      Provider<UISettings> uiSettingsProvider, Provider<LibraryRepository> libraryRepoProvider,
      Provider<DatabaseClient> dbClientProvider,
      Provider<KtbAnswersSkyhookDataSource> ktbDataSourceProvider) {
    return new KTBFragment_MembersInjector(mSettingsProvider, uiSettingsProvider, libraryRepoProvider, dbClientProvider, ktbDataSourceProvider);
  }

  @Override
  public void injectMembers(KTBFragment instance) {
    // If a provider throws, the fields before it are already assigned and the fields after it stay
    // unset.
    injectMSettings(instance, mSettingsProvider.get());
    injectUiSettings(instance, uiSettingsProvider.get());
    injectLibraryRepo(instance, libraryRepoProvider.get());
    injectDbClient(instance, dbClientProvider.get());
    injectKtbDataSource(instance, ktbDataSourceProvider.get());
  }

  public static void injectMSettings(KTBFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectUiSettings(KTBFragment instance, UISettings uiSettings) {
    instance.uiSettings = uiSettings;
  }

  public static void injectLibraryRepo(KTBFragment instance, LibraryRepository libraryRepo) {
    instance.libraryRepo = libraryRepo;
  }

  public static void injectDbClient(KTBFragment instance, DatabaseClient dbClient) {
    instance.dbClient = dbClient;
  }

  /**
   * Like the other setters it is public and static, so this one field can be set without running
   * the full injection.
   */
  public static void injectKtbDataSource(KTBFragment instance,
      KtbAnswersSkyhookDataSource ktbDataSource) {
    instance.ktbDataSource = ktbDataSource;
  }
}
