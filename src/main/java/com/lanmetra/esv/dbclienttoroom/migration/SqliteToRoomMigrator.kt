/*
 * Hands every injected SqliteToRoomMigration, received as a vararg, to the library Migrator to
 * run.
 */
package com.lanmetra.esv.dbclienttoroom.migration

import com.telvebex.migrations.Migrator
import javax.inject.Inject

class SqliteToRoomMigrator @Inject constructor(
    vararg migrations: SqliteToRoomMigration
) : Migrator(migrations = migrations)
