package com.lanmetra.esv.di;

import com.lanmetra.esv.data.bible.BibleTextDataSource;
import com.lanmetra.esv.data.bible.BibleTextMemCache;
import com.lanmetra.esv.data.bible.BibleTextRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that combines a data source and a memory cache into the Bible text repository.
 */
public final class BibleTextDataModule_ProvideBibleTextRepositoryFactory implements Factory<BibleTextRepository> {
  private final Provider<BibleTextDataSource> dataSourceProvider;

  private final Provider<BibleTextMemCache> cacheProvider;

  public BibleTextDataModule_ProvideBibleTextRepositoryFactory(
      Provider<BibleTextDataSource> dataSourceProvider, Provider<BibleTextMemCache> cacheProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BibleTextRepository get() {
    // Both dependencies are resolved on every call, in this order: data source first, then cache.
    // Any sharing between repositories comes from the providers' scopes.
    return provideBibleTextRepository(dataSourceProvider.get(), cacheProvider.get());
  }

  public static BibleTextDataModule_ProvideBibleTextRepositoryFactory create(
      Provider<BibleTextDataSource> dataSourceProvider, Provider<BibleTextMemCache> cacheProvider) {
    return new BibleTextDataModule_ProvideBibleTextRepositoryFactory(dataSourceProvider, cacheProvider);
  }

  public static BibleTextRepository provideBibleTextRepository(BibleTextDataSource dataSource,
      BibleTextMemCache cache) {
    // Null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BibleTextDataModule.INSTANCE.provideBibleTextRepository(dataSource, cache));
  }
}
