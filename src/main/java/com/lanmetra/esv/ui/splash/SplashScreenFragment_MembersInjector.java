/*
 * Gives a SplashScreenFragment its two migration use cases, one for Realm data and one for SQLite
 * data, taken from Providers kept since construction. injectMembers fetches the Realm one first
 * and then the SQLite one. Each static setter writes its field directly.
 */
package com.lanmetra.esv.ui.splash;

import com.lanmetra.esv.data.migrations.sqlite.MigrateSqliteDataUseCase;
import com.lanmetra.esv.realmtoroom.domain.MigrateRealmDataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenFragment_MembersInjector implements MembersInjector<SplashScreenFragment> {
  private final Provider<MigrateRealmDataUseCase> migrateRealmDataProvider;

  private final Provider<MigrateSqliteDataUseCase> migrateSqliteDataProvider;

  public SplashScreenFragment_MembersInjector(
      Provider<MigrateRealmDataUseCase> migrateRealmDataProvider,
      Provider<MigrateSqliteDataUseCase> migrateSqliteDataProvider) {
    this.migrateRealmDataProvider = migrateRealmDataProvider;
    this.migrateSqliteDataProvider = migrateSqliteDataProvider;
  }

  public static MembersInjector<SplashScreenFragment> create(
      Provider<MigrateRealmDataUseCase> migrateRealmDataProvider,
      Provider<MigrateSqliteDataUseCase> migrateSqliteDataProvider) {
    return new SplashScreenFragment_MembersInjector(migrateRealmDataProvider, migrateSqliteDataProvider);
  }

  @Override
  public void injectMembers(SplashScreenFragment instance) {
    // Each get() runs once per injection. If the first get() throws, the SQLite field is left as
    // it was. This order only sets the fields and does not decide which migration runs first.
    injectMigrateRealmData(instance, migrateRealmDataProvider.get());
    injectMigrateSqliteData(instance, migrateSqliteDataProvider.get());
  }

  public static void injectMigrateRealmData(SplashScreenFragment instance,
      MigrateRealmDataUseCase migrateRealmData) {
    instance.migrateRealmData = migrateRealmData;
  }

  public static void injectMigrateSqliteData(SplashScreenFragment instance,
      MigrateSqliteDataUseCase migrateSqliteData) {
    instance.migrateSqliteData = migrateSqliteData;
  }
}
