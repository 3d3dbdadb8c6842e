/*
 * Supplies a UserRemoteDataSource by resolving a SkyhookServiceProvider and passing it to the
 * UserModule instance's provide method. Each get() repeats the lookup and the module call without
 * caching, and the result is checked for null.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;
import com.lanmetra.esv.user.data.UserRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideRemoteUserDataSourceFactory implements Factory<UserRemoteDataSource> {
  private final UserModule module;

  /**
   * Queried once per get(). Sharing with the other remote data sources depends on the provider
   * wired in.
   */
  private final Provider<SkyhookServiceProvider> skyhookServiceProvider;

  public UserModule_ProvideRemoteUserDataSourceFactory(UserModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    this.module = module;
    this.skyhookServiceProvider = skyhookServiceProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    return provideRemoteUserDataSource(module, skyhookServiceProvider.get());
  }

  public static UserModule_ProvideRemoteUserDataSourceFactory create(UserModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    return new UserModule_ProvideRemoteUserDataSourceFactory(module, skyhookServiceProvider);
  }

  public static UserRemoteDataSource provideRemoteUserDataSource(UserModule module,
      SkyhookServiceProvider skyhookServiceProvider) {
    // Callers holding a SkyhookServiceProvider can call this directly. It throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteUserDataSource(skyhookServiceProvider));
  }
}
