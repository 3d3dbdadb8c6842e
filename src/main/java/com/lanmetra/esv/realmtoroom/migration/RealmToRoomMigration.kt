package com.lanmetra.esv.realmtoroom.migration

import com.telvebex.migrations.Migration

/**
 * Base for each Realm-to-Room step, tying it to the shared tracker keyed by migration type.
 */
abstract class RealmToRoomMigration(
    migrationTracker: RealmToRoomMigrationTracker
) : Migration<RealmToRoomMigrationType>(migrationTracker)
