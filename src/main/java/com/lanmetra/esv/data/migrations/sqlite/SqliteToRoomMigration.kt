/*
 * Base for each SQLite-to-Room migration, binding it to this migration tracker type.
 */
package com.lanmetra.esv.data.migrations.sqlite

import com.telvebex.migrations.Migration

abstract class SqliteToRoomMigration(
    migrationTracker: SqliteToRoomMigrationTracker
) : Migration<SqliteToRoomMigrationType>(migrationTracker)
