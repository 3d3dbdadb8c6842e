/*
 * Marks the interface Dagger implements to create MigrateSqliteDataWorker instances from a Context
 * and WorkerParameters.
 */
package com.lanmetra.esv.data.migrations.sqlite;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MigrateSqliteDataWorker_AssistedFactory extends WorkerAssistedFactory<MigrateSqliteDataWorker> {
}
