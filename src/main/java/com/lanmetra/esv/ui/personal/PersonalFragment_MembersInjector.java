/*
 * Gives a PersonalFragment its database client, settings object and login-check use case, taking
 * one value from each of three Providers held since construction. injectMembers reads the
 * providers and assigns the fields in a fixed order: database client, then settings, then login
 * check. Each static inject method sets just one field, so code holding a ready value can bypass
 * the providers.
 */
package com.lanmetra.esv.ui.personal;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalFragment_MembersInjector implements MembersInjector<PersonalFragment> {
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<Settings> mSettingsProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  public PersonalFragment_MembersInjector(Provider<DatabaseClient> dbClientProvider,
      Provider<Settings> mSettingsProvider, Provider<IsLoggedInUseCase> isLoggedInProvider) {
    this.dbClientProvider = dbClientProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.isLoggedInProvider = isLoggedInProvider;
  }

  public static MembersInjector<PersonalFragment> create(Provider<DatabaseClient> dbClientProvider,
      Provider<Settings> mSettingsProvider, Provider<IsLoggedInUseCase> isLoggedInProvider) {
    return new PersonalFragment_MembersInjector(dbClientProvider, mSettingsProvider, isLoggedInProvider);
  }

  @Override
  public void injectMembers(PersonalFragment instance) {
    // Injecting the same fragment twice reassigns all three fields with whatever the providers
    // return at that moment.
    injectDbClient(instance, dbClientProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectIsLoggedIn(instance, isLoggedInProvider.get());
  }

  public static void injectDbClient(PersonalFragment instance, DatabaseClient dbClient) {
    // The fields are written directly from this class, so none of them can be private in the
    // fragment.
    instance.dbClient = dbClient;
  }

  public static void injectMSettings(PersonalFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectIsLoggedIn(PersonalFragment instance, IsLoggedInUseCase isLoggedIn) {
    instance.isLoggedIn = isLoggedIn;
  }
}
