/*
 * Supplies BibleTextRepository objects to Dagger by pulling a data source, a memory cache and a
 * cache-enabled flag from three providers and handing them to the repository constructor in that
 * order. create() and the constructor only keep the providers; nothing is fetched until get()
 * runs.
 */
package com.lanmetra.esv.data.bible;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BibleTextRepository_Factory implements Factory<BibleTextRepository> {
  private final Provider<BibleTextDataSource> dataSourceProvider;

  private final Provider<BibleTextMemCache> cacheProvider;

  private final Provider<Boolean> cacheEnabledProvider;

  public BibleTextRepository_Factory(Provider<BibleTextDataSource> dataSourceProvider,
      Provider<BibleTextMemCache> cacheProvider, Provider<Boolean> cacheEnabledProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.cacheEnabledProvider = cacheEnabledProvider;
  }

  @Override
  public BibleTextRepository get() {
    // The Boolean from cacheEnabledProvider is unboxed into newInstance's boolean parameter, so a
    // null from that provider would throw NullPointerException here.
    return newInstance(dataSourceProvider.get(), cacheProvider.get(), cacheEnabledProvider.get());
  }

  public static BibleTextRepository_Factory create(
      Provider<BibleTextDataSource> dataSourceProvider, Provider<BibleTextMemCache> cacheProvider,
      Provider<Boolean> cacheEnabledProvider) {
    return new BibleTextRepository_Factory(dataSourceProvider, cacheProvider, cacheEnabledProvider);
  }

  public static BibleTextRepository newInstance(BibleTextDataSource dataSource,
      BibleTextMemCache cache, boolean cacheEnabled) {
    return new BibleTextRepository(dataSource, cache, cacheEnabled);
  }
}
