/*
 * Supplies ClearVerseHistoryUseCase instances for dependency injection, resolving their
 * VerseHistoryLocalDataSource through a Provider only when get is called.
 */
package com.lanmetra.esv.history.domain.interactor;

import com.lanmetra.esv.history.data.VerseHistoryLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearVerseHistoryUseCase_Factory implements Factory<ClearVerseHistoryUseCase> {
  private final Provider<VerseHistoryLocalDataSource> dataSourceProvider;

  public ClearVerseHistoryUseCase_Factory(Provider<VerseHistoryLocalDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ClearVerseHistoryUseCase get() {
    // A new use case is constructed on every call, so this factory caches no instance.
    return newInstance(dataSourceProvider.get());
  }

  public static ClearVerseHistoryUseCase_Factory create(
      Provider<VerseHistoryLocalDataSource> dataSourceProvider) {
    return new ClearVerseHistoryUseCase_Factory(dataSourceProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a data source.
   */
  public static ClearVerseHistoryUseCase newInstance(VerseHistoryLocalDataSource dataSource) {
    return new ClearVerseHistoryUseCase(dataSource);
  }
}
