/*
 * Builds the SqliteToRoomMigrationTracker for Dagger from a Context and a CrashReporter. get()
 * resolves both providers and passes them to provideSqliteToRoomMigrationTracker, which calls
 * SqliteMigrationsModule.INSTANCE and checks the result for null.
 */
package com.lanmetra.esv.dbclienttoroom.di;

import android.content.Context;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqliteMigrationsModule_ProvideSqliteToRoomMigrationTrackerFactory implements Factory<SqliteToRoomMigrationTracker> {
  private final Provider<Context> appContextProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public SqliteMigrationsModule_ProvideSqliteToRoomMigrationTrackerFactory(
      Provider<Context> appContextProvider, Provider<CrashReporter> crashReporterProvider) {
    this.appContextProvider = appContextProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public SqliteToRoomMigrationTracker get() {
    // The Context is resolved before the CrashReporter. Both are fetched again on every call and
    // are not cached in this factory.
    return provideSqliteToRoomMigrationTracker(appContextProvider.get(), crashReporterProvider.get());
  }

  public static SqliteMigrationsModule_ProvideSqliteToRoomMigrationTrackerFactory create(
      Provider<Context> appContextProvider, Provider<CrashReporter> crashReporterProvider) {
    return new SqliteMigrationsModule_ProvideSqliteToRoomMigrationTrackerFactory(appContextProvider, crashReporterProvider);
  }

  /**
   * If the module returns a null tracker, checkNotNullFromProvides throws NullPointerException
   * here.
   */
  public static SqliteToRoomMigrationTracker provideSqliteToRoomMigrationTracker(Context context,
      CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(SqliteMigrationsModule.INSTANCE.provideSqliteToRoomMigrationTracker(context, crashReporter));
  }
}
