/*
 * Creates GetVerseHistoryFlowUseCase objects for dependency injection, deferring the lookup of the
 * VerseHistoryLocalDataSource to each get call through its Provider.
 */
package com.lanmetra.esv.history.domain.interactor;

import com.lanmetra.esv.history.data.VerseHistoryLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVerseHistoryFlowUseCase_Factory implements Factory<GetVerseHistoryFlowUseCase> {
  /**
   * Holds the provider rather than the data source itself, so resolution is delayed until get
   * runs.
   */
  private final Provider<VerseHistoryLocalDataSource> dataSourceProvider;

  public GetVerseHistoryFlowUseCase_Factory(
      Provider<VerseHistoryLocalDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetVerseHistoryFlowUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static GetVerseHistoryFlowUseCase_Factory create(
      Provider<VerseHistoryLocalDataSource> dataSourceProvider) {
    return new GetVerseHistoryFlowUseCase_Factory(dataSourceProvider);
  }

  /**
   * Direct construction with an already resolved data source; get delegates here.
   */
  public static GetVerseHistoryFlowUseCase newInstance(VerseHistoryLocalDataSource dataSource) {
    return new GetVerseHistoryFlowUseCase(dataSource);
  }
}
