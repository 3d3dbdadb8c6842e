/*
 * Fills the two injected fields of a CrossrefFragment under Dagger's MembersInjector contract. The
 * constructor or create stores one provider per field. injectMembers then pulls a value from each
 * provider and hands it to a static setter that assigns the field. The database client is written
 * before the formatted text source.
 */
package com.lanmetra.esv.ui.bible.popups.crossref;

import com.lanmetra.esv.data.bible.FormattedBibleTextSource;
import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrossrefFragment_MembersInjector implements MembersInjector<CrossrefFragment> {
  private final Provider<DatabaseClient> _userInstanceProvider;

  private final Provider<FormattedBibleTextSource> formattedBibleTextSourceProvider;

  public CrossrefFragment_MembersInjector(Provider<DatabaseClient> _userInstanceProvider,
      Provider<FormattedBibleTextSource> formattedBibleTextSourceProvider) {
    this._userInstanceProvider = _userInstanceProvider;
    this.formattedBibleTextSourceProvider = formattedBibleTextSourceProvider;
  }

  public static MembersInjector<CrossrefFragment> create(
      Provider<DatabaseClient> _userInstanceProvider,
      Provider<FormattedBibleTextSource> formattedBibleTextSourceProvider) {
    return new CrossrefFragment_MembersInjector(_userInstanceProvider, formattedBibleTextSourceProvider);
  }

  @Override
  public void injectMembers(CrossrefFragment instance) {
    // Both providers are asked again on every call, so injecting the same fragment twice reassigns
    // both fields.
    inject_userInstance(instance, _userInstanceProvider.get());
    injectFormattedBibleTextSource(instance, formattedBibleTextSourceProvider.get());
  }

  /**
   * The setter writes the field directly, so that field cannot be private.
   */
  public static void inject_userInstance(CrossrefFragment instance, DatabaseClient _userInstance) {
    instance._userInstance = _userInstance;
  }

  public static void injectFormattedBibleTextSource(CrossrefFragment instance,
      FormattedBibleTextSource formattedBibleTextSource) {
    instance.formattedBibleTextSource = formattedBibleTextSource;
  }
}
