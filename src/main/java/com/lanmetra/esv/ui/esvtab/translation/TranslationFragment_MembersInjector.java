/*
 * Supplies a TranslationFragment's two dependencies through Dagger: injectMembers asks the
 * providers stored at construction for one DatabaseClient and one Settings, then hands each to a
 * static setter that writes the matching field directly on the fragment.
 */
package com.lanmetra.esv.ui.esvtab.translation;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslationFragment_MembersInjector implements MembersInjector<TranslationFragment> {
  private final Provider<DatabaseClient> userInstanceProvider;

  private final Provider<Settings> settingsProvider;

  public TranslationFragment_MembersInjector(Provider<DatabaseClient> userInstanceProvider,
      Provider<Settings> settingsProvider) {
    this.userInstanceProvider = userInstanceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<TranslationFragment> create(
      Provider<DatabaseClient> userInstanceProvider, Provider<Settings> settingsProvider) {
    return new TranslationFragment_MembersInjector(userInstanceProvider, settingsProvider);
  }

  @Override
  public void injectMembers(TranslationFragment instance) {
    // The providers are asked again on every call, so whether two fragments share one client or
    // one Settings depends only on how those providers are scoped.
    inject_userInstance(instance, userInstanceProvider.get());
    injectMSettings(instance, settingsProvider.get());
  }

  /**
   * Writing the field from this class means _userInstance and mSettings cannot be private in
   * TranslationFragment.
   */
  public static void inject_userInstance(TranslationFragment instance,
      DatabaseClient userInstance) {
    instance._userInstance = userInstance;
  }

  public static void injectMSettings(TranslationFragment instance, Settings settings) {
    instance.mSettings = settings;
  }
}
