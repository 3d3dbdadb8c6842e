/*
 * Injects the mSettings field of an existing BookPickerFragment. injectMembers takes one Settings
 * value from the provider per call and passes it to the static injectMSettings, which performs the
 * only field write.
 */
package com.lanmetra.esv.ui.bible.bookpicker;

import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BookPickerFragment_MembersInjector implements MembersInjector<BookPickerFragment> {
  private final Provider<Settings> mSettingsProvider;

  public BookPickerFragment_MembersInjector(Provider<Settings> mSettingsProvider) {
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<BookPickerFragment> create(Provider<Settings> mSettingsProvider) {
    return new BookPickerFragment_MembersInjector(mSettingsProvider);
  }

  @Override
  public void injectMembers(BookPickerFragment instance) {
    // Resolves the provider per injection, so a fragment that is injected again receives whatever
    // Settings instance the binding then yields.
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void injectMSettings(BookPickerFragment instance, Settings mSettings) {
    // Writes mSettings directly, so that field must remain non-private and reachable from this
    // package.
    instance.mSettings = mSettings;
  }
}
