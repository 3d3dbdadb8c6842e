/*
 * Supplies a RealmToRoomMigrationTracker built by the static RealmMigrationsModule.INSTANCE from a
 * Context and a CrashReporter. Both are resolved on each get(), the context first. This tracker
 * type is a dependency of both Realm-to-Room migrations, so how many trackers exist depends on how
 * this factory's output is scoped where it is wired in.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmMigrationsModule_ProvideRealmToRoomMigrationTrackerFactory implements Factory<RealmToRoomMigrationTracker> {
  /**
   * Typed as a plain Context. Nothing here restricts which Context the provider yields.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public RealmMigrationsModule_ProvideRealmToRoomMigrationTrackerFactory(
      Provider<Context> appContextProvider, Provider<CrashReporter> crashReporterProvider) {
    this.appContextProvider = appContextProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public RealmToRoomMigrationTracker get() {
    return provideRealmToRoomMigrationTracker(appContextProvider.get(), crashReporterProvider.get());
  }

  public static RealmMigrationsModule_ProvideRealmToRoomMigrationTrackerFactory create(
      Provider<Context> appContextProvider, Provider<CrashReporter> crashReporterProvider) {
    return new RealmMigrationsModule_ProvideRealmToRoomMigrationTrackerFactory(appContextProvider, crashReporterProvider);
  }

  public static RealmToRoomMigrationTracker provideRealmToRoomMigrationTracker(Context appContext,
      CrashReporter crashReporter) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RealmMigrationsModule.INSTANCE.provideRealmToRoomMigrationTracker(appContext, crashReporter));
  }
}
