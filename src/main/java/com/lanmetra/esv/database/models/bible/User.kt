/*
 * Mutable holder pairing a user id with an auth_key string.
 */
package com.lanmetra.esv.database.models.bible

class User(
    var id: Int = 0,       // User ID
    var auth_key: String = ""
)
