/*
 * Provides the SqliteToRoomMigrationTracker for injection from an application Context and a
 * CrashReporter, by way of DatabaseModule.INSTANCE with a null check on the result. It mirrors the
 * Realm-to-Room tracker factory in this package, taking the same two input types.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.data.migrations.sqlite.SqliteToRoomMigrationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSqliteToRoomMigrationTrackerFactory implements Factory<SqliteToRoomMigrationTracker> {
  private final Provider<Context> appContextProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DatabaseModule_ProvideSqliteToRoomMigrationTrackerFactory(
      Provider<Context> appContextProvider, Provider<CrashReporter> crashReporterProvider) {
    this.appContextProvider = appContextProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Resolves the Context, then the CrashReporter, on every call without keeping either.
   */
  @Override
  public SqliteToRoomMigrationTracker get() {
    return provideSqliteToRoomMigrationTracker(appContextProvider.get(), crashReporterProvider.get());
  }

  public static DatabaseModule_ProvideSqliteToRoomMigrationTrackerFactory create(
      Provider<Context> appContextProvider, Provider<CrashReporter> crashReporterProvider) {
    return new DatabaseModule_ProvideSqliteToRoomMigrationTrackerFactory(appContextProvider, crashReporterProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides instead of passing on a null from the
   * module.
   */
  public static SqliteToRoomMigrationTracker provideSqliteToRoomMigrationTracker(Context appContext,
      CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSqliteToRoomMigrationTracker(appContext, crashReporter));
  }
}
