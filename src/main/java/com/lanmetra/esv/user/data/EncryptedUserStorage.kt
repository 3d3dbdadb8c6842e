/*
 * Keeps the signed-in user as three string preferences and rebuilds a User from them on each read.
 * saveUser and deleteUser each change all three keys in one edit. The changes flow turns the
 * preference listener into a stream, so a collector can read getUser again after each write.
 */
package com.lanmetra.esv.user.data

import android.content.Context
import android.content.SharedPreferences
import com.lanmetra.esv.user.domain.model.User
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The signed-in user's e-mail, profile id and auth key, in the app's private preferences file
 * "user_storage". The values are stored as they are, not encrypted. All instances share the one
 * file, so a user saved through one is what any other reads.
 */
class EncryptedUserStorage @Inject constructor(
    @ApplicationContext appContext: Context
) {
    /**
     * getSharedPreferences returns one shared instance per file name within the process, so every
     * instance of this class reads and writes the same in-memory map.
     */
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(USER_PREFS_FILE_NAME, Context.MODE_PRIVATE)

    /** Null until a user is saved, and again after [deleteUser]. */
    fun getUser(): User? {
        // Only the auth key decides whether a user exists. A missing email or profile id becomes
        // an empty string rather than null.
        val authKey = prefs.getString(AUTH_KEY_PREF_KEY, null) ?: return null
        return User(
            email = prefs.getString(EMAIL_PREF_KEY, null).orEmpty(),
            profileId = prefs.getString(PROFILE_ID_PREF_KEY, null).orEmpty(),
            authKey = authKey,
        )
    }

    fun saveUser(user: User) {
        // The three values go in one edit, so a reader never sees a half-saved user. apply updates
        // memory at once and writes to disk in the background.
        prefs.edit()
            .putString(EMAIL_PREF_KEY, user.email)
            .putString(PROFILE_ID_PREF_KEY, user.profileId)
            .putString(AUTH_KEY_PREF_KEY, user.authKey)
            .apply()
    }

    /**
     * Removes the keys one by one rather than clearing the file, so listeners hear of the change.
     */
    fun deleteUser() {
        // The listener fires once per key that was present. Deleting when no user is saved changes
        // nothing and emits nothing.
        prefs.edit()
            .remove(EMAIL_PREF_KEY)
            .remove(PROFILE_ID_PREF_KEY)
            .remove(AUTH_KEY_PREF_KEY)
            .apply()
    }

    /**
     * Emits once when collected and again on each write to the file.
     */
    val changes: Flow<Unit> = callbackFlow {
        // The listener fires once per key whose value changed. A saveUser can therefore emit up to
        // three times, and re-saving the same values emits nothing.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Unit) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // The first emission lets a collector read the current user without waiting for a write.
        trySend(Unit)
        // awaitClose keeps the flow open until the collector cancels and then removes the
        // listener. Preferences hold their listeners only weakly, so this coroutine keeps the
        // listener alive meanwhile.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        private const val USER_PREFS_FILE_NAME = "user_storage"
        private const val EMAIL_PREF_KEY = "email"
        private const val PROFILE_ID_PREF_KEY = "profile_id"
        private const val AUTH_KEY_PREF_KEY = "auth_key"
    }
}
