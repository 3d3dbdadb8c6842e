package com.lanmetra.esv.ui.library;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.library.data.LibraryRepository;
import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills four fields of a KTBFragment in declaration order: settings, UI settings, library
 * repository, then database client.
 */
public final class KTBFragment_MembersInjector implements MembersInjector<KTBFragment> {
  private final Provider<Settings> mSettingsProvider;

  private final Provider<UISettings> uiSettingsProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  private final Provider<DatabaseClient> dbClientProvider;

  /**
   * The constructor only stores the providers; none is called until injectMembers.
   */
  public KTBFragment_MembersInjector(Provider<Settings> mSettingsProvider,
      Provider<UISettings> uiSettingsProvider, Provider<LibraryRepository> libraryRepoProvider,
      Provider<DatabaseClient> dbClientProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.uiSettingsProvider = uiSettingsProvider;
    this.libraryRepoProvider = libraryRepoProvider;
    this.dbClientProvider = dbClientProvider;
  }

  public static MembersInjector<KTBFragment> create(Provider<Settings> mSettingsProvider,
      Provider<UISettings> uiSettingsProvider, Provider<LibraryRepository> libraryRepoProvider,
      Provider<DatabaseClient> dbClientProvider) {
    return new KTBFragment_MembersInjector(mSettingsProvider, uiSettingsProvider, libraryRepoProvider, dbClientProvider);
  }

  @Override
  public void injectMembers(KTBFragment instance) {
    // If any get() throws, only the fields set before it hold new values.
    injectMSettings(instance, mSettingsProvider.get());
    injectUiSettings(instance, uiSettingsProvider.get());
    injectLibraryRepo(instance, libraryRepoProvider.get());
    injectDbClient(instance, dbClientProvider.get());
  }

  /**
   * Each static setter below writes one field directly, with no null check, and can be used on its
   * own.
   */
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
}
