/*
 * Starts the SQLite-to-Room migration in a GlobalScope coroutine on the IO dispatcher, so invoke
 * returns at once, and the second log line is written only after migrate returns.
 */
package com.lanmetra.esv.dbclienttoroom.interactor

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrator
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MigrateSqliteDataUseCase @Inject constructor(
    private val migrator: SqliteToRoomMigrator
) {
    operator fun invoke() {
        GlobalScope.launch(Dispatchers.IO) {
            CedarLog.debug("Starting migration")
            migrator.migrate()
            CedarLog.debug("Migration complete")
        }
    }
}
