/*
 * Provides MigrateSqliteDataUseCase objects for Dagger, each built around the WorkManager that the
 * held provider returns when get() is called.
 */
package com.lanmetra.esv.data.migrations.sqlite;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateSqliteDataUseCase_Factory implements Factory<MigrateSqliteDataUseCase> {
  private final Provider<WorkManager> workManagerProvider;

  public MigrateSqliteDataUseCase_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public MigrateSqliteDataUseCase get() {
    return newInstance(workManagerProvider.get());
  }

  public static MigrateSqliteDataUseCase_Factory create(Provider<WorkManager> workManagerProvider) {
    return new MigrateSqliteDataUseCase_Factory(workManagerProvider);
  }

  /**
   * Lets callers that already hold a WorkManager build the use case without a provider; get()
   * routes through here as well.
   */
  public static MigrateSqliteDataUseCase newInstance(WorkManager workManager) {
    return new MigrateSqliteDataUseCase(workManager);
  }
}
