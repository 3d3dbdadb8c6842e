/*
 * Exposes the AppUpdateRemoteDataSource binding of RemoteModule as an injectable factory. It keeps
 * the module instance plus providers for the Skyhook service provider and the crash reporter.
 * get() resolves both and delegates to the module's own provide method through the static helper,
 * which rejects a null result.
 */
package com.lanmetra.esv.remote.di;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.notifications.data.AppUpdateRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideAppUpdateRemoteDataSourceFactory implements Factory<AppUpdateRemoteDataSource> {
  /**
   * The module object whose provide method actually creates the data source; the factory never
   * builds one itself.
   */
  private final RemoteModule module;

  private final Provider<SkyhookServiceProvider> skyhookServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public RemoteModule_ProvideAppUpdateRemoteDataSourceFactory(RemoteModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.skyhookServiceProvider = skyhookServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public AppUpdateRemoteDataSource get() {
    return provideAppUpdateRemoteDataSource(module, skyhookServiceProvider.get(), crashReporterProvider.get());
  }

  public static RemoteModule_ProvideAppUpdateRemoteDataSourceFactory create(RemoteModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new RemoteModule_ProvideAppUpdateRemoteDataSourceFactory(module, skyhookServiceProvider, crashReporterProvider);
  }

  public static AppUpdateRemoteDataSource provideAppUpdateRemoteDataSource(RemoteModule instance,
      SkyhookServiceProvider skyhookServiceProvider, CrashReporter crashReporter) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // binding fails here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateRemoteDataSource(skyhookServiceProvider, crashReporter));
  }
}
