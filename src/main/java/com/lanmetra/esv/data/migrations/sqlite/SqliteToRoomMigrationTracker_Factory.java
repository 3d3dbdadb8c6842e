/*
 * Builds SqliteToRoomMigrationTracker objects for Dagger from an application Context and a
 * CrashReporter. get() reads both providers, context first and then crash reporter, and hands them
 * to newInstance; create() and the constructor merely keep the providers.
 */
package com.lanmetra.esv.data.migrations.sqlite;

import android.content.Context;

import com.telvebex.logging.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqliteToRoomMigrationTracker_Factory implements Factory<SqliteToRoomMigrationTracker> {
  /**
   * Typed as a plain Context provider; nothing here checks which kind of Context it actually
   * returns.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public SqliteToRoomMigrationTracker_Factory(Provider<Context> appContextProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.appContextProvider = appContextProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public SqliteToRoomMigrationTracker get() {
    return newInstance(appContextProvider.get(), crashReporterProvider.get());
  }

  public static SqliteToRoomMigrationTracker_Factory create(Provider<Context> appContextProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new SqliteToRoomMigrationTracker_Factory(appContextProvider, crashReporterProvider);
  }

  public static SqliteToRoomMigrationTracker newInstance(Context appContext,
      CrashReporter crashReporter) {
    return new SqliteToRoomMigrationTracker(appContext, crashReporter);
  }
}
