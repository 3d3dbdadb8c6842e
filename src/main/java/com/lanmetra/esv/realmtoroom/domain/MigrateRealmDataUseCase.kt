/*
 * Starts the Realm-to-Room migration on the IO dispatcher in a global coroutine and returns at
 * once, logging before and after the migrator runs, so callers get no job to wait on.
 */
package com.lanmetra.esv.realmtoroom.domain

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrator

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MigrateRealmDataUseCase @Inject constructor(
    private val migrator: RealmToRoomMigrator,
) {
    operator fun invoke() {
        GlobalScope.launch(Dispatchers.IO) {
            CedarLog.debug("Starting migration")
            migrator.migrate()
            CedarLog.debug("Migration complete")
        }
    }
}
