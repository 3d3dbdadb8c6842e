/*
 * Hands every given SQLite-to-Room migration to the Migrator base class.
 */
package com.lanmetra.esv.data.migrations.sqlite

import com.telvebex.migrations.Migrator
import javax.inject.Inject

class SqliteToRoomMigrator @Inject constructor(vararg migrations: SqliteToRoomMigration) : Migrator(*migrations)
