/*
 * Wraps a HighlightsDataSource in a HighlightsRepository. Each get() fetches the data source from
 * the provider supplied at construction, then calls BibleTextDataModule.INSTANCE through the
 * static helper. Nothing is cached here, so whether repeated calls share a data source is up to
 * that provider.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.data.highlights.HighlightsDataSource;
import com.lanmetra.esv.data.highlights.HighlightsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BibleTextDataModule_ProvideHighlightsRepositoryFactory implements Factory<HighlightsRepository> {
  private final Provider<HighlightsDataSource> dataSourceProvider;

  public BibleTextDataModule_ProvideHighlightsRepositoryFactory(
      Provider<HighlightsDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public HighlightsRepository get() {
    return provideHighlightsRepository(dataSourceProvider.get());
  }

  public static BibleTextDataModule_ProvideHighlightsRepositoryFactory create(
      Provider<HighlightsDataSource> dataSourceProvider) {
    return new BibleTextDataModule_ProvideHighlightsRepositoryFactory(dataSourceProvider);
  }

  public static HighlightsRepository provideHighlightsRepository(
      HighlightsDataSource dataSource) {
    // A null repository from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(BibleTextDataModule.INSTANCE.provideHighlightsRepository(dataSource));
  }
}
