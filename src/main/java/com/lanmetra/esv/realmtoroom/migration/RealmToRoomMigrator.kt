package com.lanmetra.esv.realmtoroom.migration

import com.telvebex.migrations.Migrator
import javax.inject.Inject

/**
 * Runs every injected RealmToRoomMigration passed through the vararg.
 */
class RealmToRoomMigrator @Inject constructor(vararg migrations: RealmToRoomMigration) : Migrator(*migrations)
