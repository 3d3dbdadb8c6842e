package com.lanmetra.esv.realmtoroom.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted factory for the {@link MigrateRealmDataWorker}.
 */
@AssistedFactory
public interface MigrateRealmDataWorker_AssistedFactory extends WorkerAssistedFactory<MigrateRealmDataWorker> {
}
