/*
 * Adapts a MigrateRealmDataWorker_Factory to the MigrateRealmDataWorker_AssistedFactory interface.
 * create(context, params) forwards both runtime values to the delegate, which adds the migrator
 * from its own provider.
 */
package com.lanmetra.esv.realmtoroom.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MigrateRealmDataWorker_AssistedFactory_Impl implements MigrateRealmDataWorker_AssistedFactory {
  private final MigrateRealmDataWorker_Factory delegateFactory;

  MigrateRealmDataWorker_AssistedFactory_Impl(MigrateRealmDataWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MigrateRealmDataWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so every get() on the returned provider yields that same
   * Impl.
   */
  public static Provider<MigrateRealmDataWorker_AssistedFactory> create(
      MigrateRealmDataWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MigrateRealmDataWorker_AssistedFactory_Impl(delegateFactory));
  }
}
