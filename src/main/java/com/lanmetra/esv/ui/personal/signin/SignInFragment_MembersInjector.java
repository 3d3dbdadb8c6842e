/*
 * Fills the _userInstance field of a SignInFragment with a DatabaseClient. injectMembers asks the
 * stored provider for a value on each call, and the static inject_userInstance sets the field
 * directly to a value the caller supplies.
 */
package com.lanmetra.esv.ui.personal.signin;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<DatabaseClient> _userInstanceProvider;

  public SignInFragment_MembersInjector(Provider<DatabaseClient> _userInstanceProvider) {
    this._userInstanceProvider = _userInstanceProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<DatabaseClient> _userInstanceProvider) {
    return new SignInFragment_MembersInjector(_userInstanceProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    inject_userInstance(instance, _userInstanceProvider.get());
  }

  public static void inject_userInstance(SignInFragment instance, DatabaseClient _userInstance) {
    // Writes straight to the fragment's field, which therefore cannot be private to
    // SignInFragment; no null check is made.
    instance._userInstance = _userInstance;
  }
}
