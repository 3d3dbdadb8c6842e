/*
 * Supplies RealmToRoomMigrationTracker objects built from an Android Context and a CrashReporter,
 * both resolved from providers only when get() is called. newInstance() is the one place here that
 * invokes the tracker constructor, and both get() and any direct caller go through it.
 */
package com.lanmetra.esv.realmtoroom.migration;

import android.content.Context;

import com.telvebex.logging.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmToRoomMigrationTracker_Factory implements Factory<RealmToRoomMigrationTracker> {
  private final Provider<Context> appContextProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public RealmToRoomMigrationTracker_Factory(Provider<Context> appContextProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.appContextProvider = appContextProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public RealmToRoomMigrationTracker get() {
    // The Context is resolved before the crash reporter, and each call yields a separate tracker
    // object.
    return newInstance(appContextProvider.get(), crashReporterProvider.get());
  }

  public static RealmToRoomMigrationTracker_Factory create(
      Provider<Context> appContextProvider, Provider<CrashReporter> crashReporterProvider) {
    return new RealmToRoomMigrationTracker_Factory(appContextProvider, crashReporterProvider);
  }

  public static RealmToRoomMigrationTracker newInstance(Context appContext,
      CrashReporter crashReporter) {
    return new RealmToRoomMigrationTracker(appContext, crashReporter);
  }
}
