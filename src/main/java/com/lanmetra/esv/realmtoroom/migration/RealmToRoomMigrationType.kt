/*
 * Each value keys one migration's progress record in the shared tracker.
 */
package com.lanmetra.esv.realmtoroom.migration

/**
 * One entry per data set moved from Realm to Room; each migration claims one type.
 */
enum class RealmToRoomMigrationType {
    LIBRARY,
    READING_PLANS
}
