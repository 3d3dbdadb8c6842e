package com.lanmetra.esv.database.realm

import io.realm.log.RealmLogger

// Discards all Realm log output.
class CustomRealmLogger: RealmLogger {
    /**
     * Every level, tag, throwable and message is ignored, so nothing is printed.
     */
    override fun log(level: Int, tag: String, throwable: Throwable?, message: String?) {
    }
}
