/*
 * Fills four fields of an already constructed BibleFragment rather than passing values through its
 * constructor. injectMembers pulls one value from each stored provider and passes it to a static
 * helper that assigns the matching field directly. Each helper can also be called on its own to
 * set just one field, for example with a substitute object.
 */
package com.lanmetra.esv.ui.bible;

import com.lanmetra.esv.bibleref.utils.BibleRefNavigator;
import com.lanmetra.esv.data.bible.FormattedBibleTextSource;
import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BibleFragment_MembersInjector implements MembersInjector<BibleFragment> {
  private final Provider<DatabaseClient> databaseProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<BibleRefNavigator> bibleRefNavigatorProvider;

  private final Provider<FormattedBibleTextSource> formattedBibleTextSourceProvider;

  /**
   * Providers are kept, not called, so a fresh value is requested from each one every time
   * injectMembers runs.
   */
  public BibleFragment_MembersInjector(Provider<DatabaseClient> databaseProvider,
      Provider<Settings> settingsProvider,
      Provider<BibleRefNavigator> bibleRefNavigatorProvider,
      Provider<FormattedBibleTextSource> formattedBibleTextSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
    this.bibleRefNavigatorProvider = bibleRefNavigatorProvider;
    this.formattedBibleTextSourceProvider = formattedBibleTextSourceProvider;
  }

  public static MembersInjector<BibleFragment> create(Provider<DatabaseClient> databaseProvider,
      Provider<Settings> settingsProvider, Provider<BibleRefNavigator> bibleRefNavigatorProvider,
      Provider<FormattedBibleTextSource> formattedBibleTextSourceProvider) {
    return new BibleFragment_MembersInjector(databaseProvider, settingsProvider, bibleRefNavigatorProvider, formattedBibleTextSourceProvider);
  }

  /**
   * Assigns the fields in a fixed order: database, settings, navigator, then text source. Each
   * provider is called exactly once per injection.
   */
  @Override
  public void injectMembers(BibleFragment instance) {
    injectDatabase(instance, databaseProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectBibleRefNavigator(instance, bibleRefNavigatorProvider.get());
    injectFormattedBibleTextSource(instance, formattedBibleTextSourceProvider.get());
  }

  /**
   * Writing instance.database from another class requires that field to be non-private in
   * BibleFragment; the other three helpers rely on the same rule for their fields.
   */
  public static void injectDatabase(BibleFragment instance, DatabaseClient database) {
    instance.database = database;
  }

  public static void injectSettings(BibleFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectBibleRefNavigator(BibleFragment instance, BibleRefNavigator bibleRefNavigator) {
    instance.bibleRefNavigator = bibleRefNavigator;
  }

  public static void injectFormattedBibleTextSource(BibleFragment instance,
      FormattedBibleTextSource formattedBibleTextSource) {
    instance.formattedBibleTextSource = formattedBibleTextSource;
  }
}
