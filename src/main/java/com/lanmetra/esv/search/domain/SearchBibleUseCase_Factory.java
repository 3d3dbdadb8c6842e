/*
 * Provides SearchBibleUseCase backed by a SearchableBibleDataSource: get() resolves the data
 * source from the injected provider and passes it to newInstance(), which calls the use case
 * constructor.
 */
package com.lanmetra.esv.search.domain;

import com.lanmetra.esv.search.data.SearchableBibleDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBibleUseCase_Factory implements Factory<SearchBibleUseCase> {
  /**
   * Holds the provider rather than the data source, so resolution is deferred until get() runs and
   * is repeated on each call.
   */
  private final Provider<SearchableBibleDataSource> bibleVerseDataSourceProvider;

  public SearchBibleUseCase_Factory(
      Provider<SearchableBibleDataSource> bibleVerseDataSourceProvider) {
    this.bibleVerseDataSourceProvider = bibleVerseDataSourceProvider;
  }

  @Override
  public SearchBibleUseCase get() {
    return newInstance(bibleVerseDataSourceProvider.get());
  }

  public static SearchBibleUseCase_Factory create(
      Provider<SearchableBibleDataSource> bibleVerseDataSourceProvider) {
    return new SearchBibleUseCase_Factory(bibleVerseDataSourceProvider);
  }

  public static SearchBibleUseCase newInstance(SearchableBibleDataSource bibleVerseDataSource) {
    return new SearchBibleUseCase(bibleVerseDataSource);
  }
}
