/*
 * Supplies AddVerseToHistoryUseCase instances for dependency injection, pulling its one
 * VerseHistoryLocalDataSource dependency from a Provider when get is called rather than when the
 * factory is constructed.
 */
package com.lanmetra.esv.history.domain.interactor;

import com.lanmetra.esv.history.data.VerseHistoryLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVerseToHistoryUseCase_Factory implements Factory<AddVerseToHistoryUseCase> {
  private final Provider<VerseHistoryLocalDataSource> dataSourceProvider;

  public AddVerseToHistoryUseCase_Factory(
      Provider<VerseHistoryLocalDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AddVerseToHistoryUseCase get() {
    // Each call builds a new use case, so this factory caches nothing. Whether the data source is
    // shared between use cases depends on the provider passed in.
    return newInstance(dataSourceProvider.get());
  }

  public static AddVerseToHistoryUseCase_Factory create(
      Provider<VerseHistoryLocalDataSource> dataSourceProvider) {
    return new AddVerseToHistoryUseCase_Factory(dataSourceProvider);
  }

  public static AddVerseToHistoryUseCase newInstance(VerseHistoryLocalDataSource dataSource) {
    return new AddVerseToHistoryUseCase(dataSource);
  }
}
