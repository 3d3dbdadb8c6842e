/*
 * Supplies HighlightsRepository objects to Dagger, fetching a HighlightsDataSource from its
 * provider on each get() and wrapping it in a new repository.
 */
package com.lanmetra.esv.data.highlights;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighlightsRepository_Factory implements Factory<HighlightsRepository> {
  private final Provider<HighlightsDataSource> dataSourceProvider;

  public HighlightsRepository_Factory(Provider<HighlightsDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public HighlightsRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Only stores the provider; the data source is not requested until get() is called.
   */
  public static HighlightsRepository_Factory create(
      Provider<HighlightsDataSource> dataSourceProvider) {
    return new HighlightsRepository_Factory(dataSourceProvider);
  }

  public static HighlightsRepository newInstance(HighlightsDataSource dataSource) {
    return new HighlightsRepository(dataSource);
  }
}
