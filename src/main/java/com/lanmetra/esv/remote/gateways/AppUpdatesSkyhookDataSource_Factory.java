/*
 * Builds AppUpdatesSkyhookDataSource objects for Dagger. The two Provider fields are held from
 * construction, and each get() call takes one value from each and passes both to the constructor
 * through newInstance.
 */
package com.lanmetra.esv.remote.gateways;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdatesSkyhookDataSource_Factory implements Factory<AppUpdatesSkyhookDataSource> {
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public AppUpdatesSkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.skyhookProvider = skyhookProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public AppUpdatesSkyhookDataSource get() {
    // Nothing is cached here, so every call constructs a new data source. Whether the service
    // provider and crash reporter are shared between results depends on their own bindings.
    return newInstance(skyhookProvider.get(), crashReporterProvider.get());
  }

  public static AppUpdatesSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new AppUpdatesSkyhookDataSource_Factory(skyhookProvider, crashReporterProvider);
  }

  public static AppUpdatesSkyhookDataSource newInstance(SkyhookServiceProvider skyhook,
      CrashReporter crashReporter) {
    return new AppUpdatesSkyhookDataSource(skyhook, crashReporter);
  }
}
