/*
 * Provides the RealmToRoomMigrationTracker for injection from an application Context and a
 * CrashReporter. get() resolves both providers, then the static method delegates to
 * DatabaseModule.INSTANCE and throws NullPointerException if it returns null.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRealmToRoomMigrationTrackerFactory implements Factory<RealmToRoomMigrationTracker> {
  private final Provider<Context> appContextProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DatabaseModule_ProvideRealmToRoomMigrationTrackerFactory(
      Provider<Context> appContextProvider, Provider<CrashReporter> crashReporterProvider) {
    this.appContextProvider = appContextProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * The Context is resolved before the CrashReporter, and both are requested anew on every call.
   */
  @Override
  public RealmToRoomMigrationTracker get() {
    return provideRealmToRoomMigrationTracker(appContextProvider.get(), crashReporterProvider.get());
  }

  public static DatabaseModule_ProvideRealmToRoomMigrationTrackerFactory create(
      Provider<Context> appContextProvider, Provider<CrashReporter> crashReporterProvider) {
    return new DatabaseModule_ProvideRealmToRoomMigrationTrackerFactory(appContextProvider, crashReporterProvider);
  }

  /**
   * Takes the same Context and CrashReporter pair as the SqliteToRoomMigrationTracker factory in
   * this package.
   */
  public static RealmToRoomMigrationTracker provideRealmToRoomMigrationTracker(
      Context appContext, CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRealmToRoomMigrationTracker(appContext, crashReporter));
  }
}
