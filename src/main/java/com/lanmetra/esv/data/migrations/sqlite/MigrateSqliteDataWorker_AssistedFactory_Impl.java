/*
 * Implements the worker's assisted factory by forwarding the caller's Context and WorkerParameters
 * to MigrateSqliteDataWorker_Factory, which adds the injected migrator.
 */
package com.lanmetra.esv.data.migrations.sqlite;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MigrateSqliteDataWorker_AssistedFactory_Impl implements MigrateSqliteDataWorker_AssistedFactory {
  private final MigrateSqliteDataWorker_Factory delegateFactory;

  MigrateSqliteDataWorker_AssistedFactory_Impl(MigrateSqliteDataWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MigrateSqliteDataWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  /**
   * Wraps one new Impl in an InstanceFactory, so the returned Provider hands back that same object
   * on every get().
   */
  public static Provider<MigrateSqliteDataWorker_AssistedFactory> create(MigrateSqliteDataWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MigrateSqliteDataWorker_AssistedFactory_Impl(delegateFactory));
  }
}
