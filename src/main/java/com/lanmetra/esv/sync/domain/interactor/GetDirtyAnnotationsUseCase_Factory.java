/*
 * Builds a GetDirtyAnnotationsUseCase from a DatabaseClient supplied by a provider. Each get()
 * fetches the client and constructs a new use case through newInstance.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDirtyAnnotationsUseCase_Factory implements Factory<GetDirtyAnnotationsUseCase> {
  private final Provider<DatabaseClient> dbClientProvider;

  public GetDirtyAnnotationsUseCase_Factory(Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public GetDirtyAnnotationsUseCase get() {
    return newInstance(dbClientProvider.get());
  }

  public static GetDirtyAnnotationsUseCase_Factory create(
      Provider<DatabaseClient> dbClientProvider) {
    return new GetDirtyAnnotationsUseCase_Factory(dbClientProvider);
  }

  /**
   * Static, so a caller holding a DatabaseClient can build the use case without a provider.
   */
  public static GetDirtyAnnotationsUseCase newInstance(DatabaseClient dbClient) {
    return new GetDirtyAnnotationsUseCase(dbClient);
  }
}
