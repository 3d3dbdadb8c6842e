package com.lanmetra.esv.dbclient.models.bible

/**
 * User holds user specific values for the app.
 *
 */
class User(
    var id: Int = 0,
    var auth_key: String = ""
)
