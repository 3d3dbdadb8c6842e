/*
 * Supplies a NoteFragment with a DatabaseClient and a Settings object, each drawn from one of two
 * providers given to the constructor. injectMembers fetches both values on every call and assigns
 * them through the two static setters, database client first. Each setter writes one
 * package-visible field and can be called directly when the value is already at hand.
 */
package com.lanmetra.esv.ui.personal.notes.noteview;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<Settings> mSettingsProvider;

  public NoteFragment_MembersInjector(Provider<DatabaseClient> dbClientProvider,
      Provider<Settings> mSettingsProvider) {
    this.dbClientProvider = dbClientProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<NoteFragment> create(Provider<DatabaseClient> dbClientProvider,
      Provider<Settings> mSettingsProvider) {
    return new NoteFragment_MembersInjector(dbClientProvider, mSettingsProvider);
  }

  @Override
  public void injectMembers(NoteFragment instance) {
    // The two assignments do not depend on each other, but a failure in the first provider's get()
    // leaves mSettings unset.
    injectDbClient(instance, dbClientProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void injectDbClient(NoteFragment instance, DatabaseClient dbClient) {
    instance.dbClient = dbClient;
  }

  public static void injectMSettings(NoteFragment instance, Settings mSettings) {
    // Called once per injection, so a repeated injectMembers call overwrites any settings object
    // set earlier.
    instance.mSettings = mSettings;
  }
}
