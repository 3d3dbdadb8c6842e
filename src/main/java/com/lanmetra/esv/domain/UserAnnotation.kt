/*
 * Common shape of annotations kept on both the device and the server: each has a server id and a
 * local id, an update time, a deletion flag and a conflict test against another annotation.
 */
package com.lanmetra.esv.domain

import java.time.Instant

/**
 * A user's bookmark, favorite, highlight or note, as synced with the server.
 */
interface UserAnnotation {
    /** The server's id, -1 while the item exists only locally. */
    val serverId: Int
    val updatedOn: Instant
    val isDeleted: Boolean
    val localId: String
    val requiresManualConflictResolution: Boolean

    /** True when this and [other] cannot both exist, so one must replace the other. */
    infix fun conflictsWith(other: UserAnnotation): Boolean
}
