/*
 * Fills four dependency fields of an existing LibraryItemFragment. injectMembers takes one value
 * from each held provider, in the order settings, UI settings, repository, content use case. It
 * passes each value to a static setter that assigns the field directly. Those setters can also be
 * used one at a time.
 */
package com.lanmetra.esv.library.ui;

import com.lanmetra.esv.library.data.LibraryRepository;
import com.lanmetra.esv.library.domain.interactor.GetContentForLibraryItemUseCase;
import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryItemFragment_MembersInjector implements MembersInjector<LibraryItemFragment> {
  /**
   * Providers are held instead of values, so each injectMembers call asks every provider again and
   * may receive a new object.
   */
  private final Provider<Settings> mSettingsProvider;

  private final Provider<UISettings> uiSettingsProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  private final Provider<GetContentForLibraryItemUseCase> getContentForLibraryItemProvider;

  public LibraryItemFragment_MembersInjector(Provider<Settings> mSettingsProvider,
      Provider<UISettings> uiSettingsProvider, Provider<LibraryRepository> libraryRepoProvider,
      Provider<GetContentForLibraryItemUseCase> getContentForLibraryItemProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.uiSettingsProvider = uiSettingsProvider;
    this.libraryRepoProvider = libraryRepoProvider;
    this.getContentForLibraryItemProvider = getContentForLibraryItemProvider;
  }

  /**
   * Takes the same four providers in the same order as the constructor and returns a new injector
   * on every call.
   */
  public static MembersInjector<LibraryItemFragment> create(
      Provider<Settings> mSettingsProvider, Provider<UISettings> uiSettingsProvider,
      Provider<LibraryRepository> libraryRepoProvider,
      Provider<GetContentForLibraryItemUseCase> getContentForLibraryItemProvider) {
    return new LibraryItemFragment_MembersInjector(mSettingsProvider, uiSettingsProvider, libraryRepoProvider, getContentForLibraryItemProvider);
  }

  /**
   * A fragment injected twice has all four fields overwritten with the values the providers return
   * at that time.
   */
  @Override
  public void injectMembers(LibraryItemFragment instance) {
    injectMSettings(instance, mSettingsProvider.get());
    injectUiSettings(instance, uiSettingsProvider.get());
    injectLibraryRepo(instance, libraryRepoProvider.get());
    injectGetContentForLibraryItem(instance, getContentForLibraryItemProvider.get());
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
   * Direct assignment means getContentForLibraryItem cannot be private in LibraryItemFragment, and
   * the same goes for the other three fields.
   */
  public static void injectGetContentForLibraryItem(LibraryItemFragment instance,
      GetContentForLibraryItemUseCase getContentForLibraryItem) {
    instance.getContentForLibraryItem = getContentForLibraryItem;
  }
}
