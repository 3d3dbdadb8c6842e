/*
 * Creates SqliteToRoomMigrationTrackerImpl instances from an application Context and a
 * CrashReporter, both resolved from providers only when get() is called. The two values pass
 * straight through newInstance to the constructor in a fixed order, context first.
 */
package com.lanmetra.esv.dbclienttoroom.migration;

import android.content.Context;

import com.telvebex.logging.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqliteToRoomMigrationTrackerImpl_Factory implements Factory<SqliteToRoomMigrationTrackerImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public SqliteToRoomMigrationTrackerImpl_Factory(Provider<Context> appContextProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.appContextProvider = appContextProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public SqliteToRoomMigrationTrackerImpl get() {
    // Both providers are queried on every call, context before crash reporter, and a new tracker
    // is constructed each time, so the factory itself keeps no tracker state.
    return newInstance(appContextProvider.get(), crashReporterProvider.get());
  }

  public static SqliteToRoomMigrationTrackerImpl_Factory create(
      Provider<Context> appContextProvider, Provider<CrashReporter> crashReporterProvider) {
    return new SqliteToRoomMigrationTrackerImpl_Factory(appContextProvider, crashReporterProvider);
  }

  public static SqliteToRoomMigrationTrackerImpl newInstance(Context appContext,
      CrashReporter crashReporter) {
    return new SqliteToRoomMigrationTrackerImpl(appContext, crashReporter);
  }
}
