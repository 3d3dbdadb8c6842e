/*
 * Produces GetVerseHistoryUseCase objects for dependency injection, each built around a
 * VerseHistoryLocalDataSource taken from a Provider at the moment get is called.
 */
package com.lanmetra.esv.history.domain.interactor;

import com.lanmetra.esv.history.data.VerseHistoryLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVerseHistoryUseCase_Factory implements Factory<GetVerseHistoryUseCase> {
  private final Provider<VerseHistoryLocalDataSource> dataSourceProvider;

  public GetVerseHistoryUseCase_Factory(Provider<VerseHistoryLocalDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetVerseHistoryUseCase get() {
    // Nothing is cached: every call constructs a new use case.
    return newInstance(dataSourceProvider.get());
  }

  public static GetVerseHistoryUseCase_Factory create(
      Provider<VerseHistoryLocalDataSource> dataSourceProvider) {
    // create and the public constructor are equivalent ways to obtain the factory.
    return new GetVerseHistoryUseCase_Factory(dataSourceProvider);
  }

  public static GetVerseHistoryUseCase newInstance(VerseHistoryLocalDataSource dataSource) {
    return new GetVerseHistoryUseCase(dataSource);
  }
}
