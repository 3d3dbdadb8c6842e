package com.lanmetra.esv.realm

import io.realm.log.RealmLogger

/**
 * Installing this logger silences Realm entirely, so Realm warnings and errors never reach logcat.
 */
class CustomRealmLogger : RealmLogger {
    // Discards all Realm log output.
    override fun log(level: Int, tag: String, throwable: Throwable?, message: String?) {

    }
}
