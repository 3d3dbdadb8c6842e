/*
 * Builds DeleteVerseFromHistoryUseCase objects for dependency injection from a provided
 * VerseHistoryLocalDataSource. It has the same shape as the other history use case factories here.
 */
package com.lanmetra.esv.history.domain.interactor;

import com.lanmetra.esv.history.data.VerseHistoryLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteVerseFromHistoryUseCase_Factory implements Factory<DeleteVerseFromHistoryUseCase> {
  private final Provider<VerseHistoryLocalDataSource> dataSourceProvider;

  public DeleteVerseFromHistoryUseCase_Factory(
      Provider<VerseHistoryLocalDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DeleteVerseFromHistoryUseCase get() {
    // The provider is queried on each get, so every new use case wraps whatever data source the
    // provider returns.
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing here is a singleton.
   */
  public static DeleteVerseFromHistoryUseCase_Factory create(
      Provider<VerseHistoryLocalDataSource> dataSourceProvider) {
    return new DeleteVerseFromHistoryUseCase_Factory(dataSourceProvider);
  }

  public static DeleteVerseFromHistoryUseCase newInstance(VerseHistoryLocalDataSource dataSource) {
    return new DeleteVerseFromHistoryUseCase(dataSource);
  }
}
