/*
 * Places a DatabaseClient into a NoteListFragment's field named _userInstance, using the provider
 * kept since construction. injectMembers fetches one client per call and forwards it to the static
 * inject_userInstance. That setter writes the field directly, so the field cannot be private, and
 * it can also be used on its own.
 */
package com.lanmetra.esv.ui.personal.notes;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteListFragment_MembersInjector implements MembersInjector<NoteListFragment> {
  private final Provider<DatabaseClient> _userInstanceProvider;

  public NoteListFragment_MembersInjector(Provider<DatabaseClient> _userInstanceProvider) {
    this._userInstanceProvider = _userInstanceProvider;
  }

  public static MembersInjector<NoteListFragment> create(
      Provider<DatabaseClient> _userInstanceProvider) {
    return new NoteListFragment_MembersInjector(_userInstanceProvider);
  }

  @Override
  public void injectMembers(NoteListFragment instance) {
    inject_userInstance(instance, _userInstanceProvider.get());
  }

  public static void inject_userInstance(NoteListFragment instance,
      DatabaseClient _userInstance) {
    instance._userInstance = _userInstance;
  }
}
