/*
 * Fills a VersePopUpFragment's database client and settings fields. create or the constructor
 * keeps one provider per field. injectMembers reads each provider once and assigns the result
 * through its static setter, database client first.
 */
package com.lanmetra.esv.ui.bible.popups.versepopup;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersePopUpFragment_MembersInjector implements MembersInjector<VersePopUpFragment> {
  private final Provider<DatabaseClient> _userInstanceProvider;

  private final Provider<Settings> mSettingsProvider;

  public VersePopUpFragment_MembersInjector(Provider<DatabaseClient> _userInstanceProvider,
      Provider<Settings> mSettingsProvider) {
    this._userInstanceProvider = _userInstanceProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<VersePopUpFragment> create(
      Provider<DatabaseClient> _userInstanceProvider, Provider<Settings> mSettingsProvider) {
    return new VersePopUpFragment_MembersInjector(_userInstanceProvider, mSettingsProvider);
  }

  @Override
  public void injectMembers(VersePopUpFragment instance) {
    // Nothing is kept between calls, so a second injection overwrites both fields with whatever
    // the providers return at that time.
    inject_userInstance(instance, _userInstanceProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void inject_userInstance(VersePopUpFragment instance,
      DatabaseClient _userInstance) {
    instance._userInstance = _userInstance;
  }

  /**
   * Being public and static, this setter can set the settings field alone, without building an
   * injector.
   */
  public static void injectMSettings(VersePopUpFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }
}
