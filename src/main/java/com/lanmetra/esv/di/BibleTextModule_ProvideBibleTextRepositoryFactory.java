/*
 * Builds a BibleTextRepository from a data source and an in-memory cache. get() takes one value
 * from each provider, data source first and then cache, and passes both to the module's provider
 * method. checkNotNullFromProvides rejects a null repository.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.data.bible.BibleTextDataSource;
import com.lanmetra.esv.data.bible.BibleTextMemCache;
import com.lanmetra.esv.data.bible.BibleTextRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BibleTextModule_ProvideBibleTextRepositoryFactory implements Factory<BibleTextRepository> {
  private final Provider<BibleTextDataSource> dataSourceProvider;

  private final Provider<BibleTextMemCache> cacheProvider;

  /**
   * The providers are only stored here, so no data source or cache exists until get() runs.
   */
  public BibleTextModule_ProvideBibleTextRepositoryFactory(
      Provider<BibleTextDataSource> dataSourceProvider,
      Provider<BibleTextMemCache> cacheProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BibleTextRepository get() {
    return provideBibleTextRepository(dataSourceProvider.get(), cacheProvider.get());
  }

  public static BibleTextModule_ProvideBibleTextRepositoryFactory create(
      Provider<BibleTextDataSource> dataSourceProvider,
      Provider<BibleTextMemCache> cacheProvider) {
    return new BibleTextModule_ProvideBibleTextRepositoryFactory(dataSourceProvider, cacheProvider);
  }

  /**
   * This static form lets callers that already hold both dependencies build a repository without
   * going through providers.
   */
  public static BibleTextRepository provideBibleTextRepository(BibleTextDataSource dataSource,
      BibleTextMemCache cache) {
    return Preconditions.checkNotNullFromProvides(BibleTextModule.INSTANCE.provideBibleTextRepository(dataSource, cache));
  }
}
