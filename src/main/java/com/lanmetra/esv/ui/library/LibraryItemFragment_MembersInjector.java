/*
 * Fills five injected fields of a LibraryItemFragment: database client, settings, UI settings,
 * library repository and the content-loading use case. The constructor and create keep one
 * provider per field. injectMembers then reads every provider once, in the order listed, and hands
 * each value to a static setter that only assigns the matching field. Nothing is memoized, so each
 * injection asks the providers again.
 */
package com.lanmetra.esv.ui.library;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.library.data.LibraryRepository;
import com.lanmetra.esv.library.domain.interactor.GetContentForLibraryItemUseCase;
import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryItemFragment_MembersInjector implements MembersInjector<LibraryItemFragment> {
  /**
   * Supplies the _userInstance field, which holds a DatabaseClient.
   */
  private final Provider<DatabaseClient> _userInstanceProvider;

  private final Provider<Settings> mSettingsProvider;

  private final Provider<UISettings> uiSettingsProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  private final Provider<GetContentForLibraryItemUseCase> getContentForLibraryItemProvider;

  public LibraryItemFragment_MembersInjector(Provider<DatabaseClient> _userInstanceProvider,
      Provider<Settings> mSettingsProvider, Provider<UISettings> uiSettingsProvider,
      Provider<LibraryRepository> libraryRepoProvider,
      Provider<GetContentForLibraryItemUseCase> getContentForLibraryItemProvider) {
    this._userInstanceProvider = _userInstanceProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.uiSettingsProvider = uiSettingsProvider;
    this.libraryRepoProvider = libraryRepoProvider;
    this.getContentForLibraryItemProvider = getContentForLibraryItemProvider;
  }

  /**
   * Static counterpart of the constructor that takes the same five providers in the same order and
   * returns a new injector on each call.
   */
  public static MembersInjector<LibraryItemFragment> create(
      Provider<DatabaseClient> _userInstanceProvider, Provider<Settings> mSettingsProvider,
      Provider<UISettings> uiSettingsProvider, Provider<LibraryRepository> libraryRepoProvider,
      Provider<GetContentForLibraryItemUseCase> getContentForLibraryItemProvider) {
    return new LibraryItemFragment_MembersInjector(_userInstanceProvider, mSettingsProvider, uiSettingsProvider, libraryRepoProvider, getContentForLibraryItemProvider);
  }

  @Override
  public void injectMembers(LibraryItemFragment instance) {
    // A failure in any provider leaves the earlier fields assigned and the later ones untouched,
    // since nothing is rolled back.
    inject_userInstance(instance, _userInstanceProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectUiSettings(instance, uiSettingsProvider.get());
    injectLibraryRepo(instance, libraryRepoProvider.get());
    injectGetContentForLibraryItem(instance, getContentForLibraryItemProvider.get());
  }

  /**
   * Each setter overwrites any value already in the field without checking it.
   */
  public static void inject_userInstance(LibraryItemFragment instance,
      DatabaseClient _userInstance) {
    instance._userInstance = _userInstance;
  }

  public static void injectMSettings(LibraryItemFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectUiSettings(LibraryItemFragment instance, UISettings uiSettings) {
    instance.uiSettings = uiSettings;
  }

  public static void injectLibraryRepo(LibraryItemFragment instance, LibraryRepository libraryRepo) {
    instance.libraryRepo = libraryRepo;
  }

  /**
   * Stores the use case object; nothing here runs it.
   */
  public static void injectGetContentForLibraryItem(LibraryItemFragment instance,
      GetContentForLibraryItemUseCase getContentForLibraryItem) {
    instance.getContentForLibraryItem = getContentForLibraryItem;
  }
}
