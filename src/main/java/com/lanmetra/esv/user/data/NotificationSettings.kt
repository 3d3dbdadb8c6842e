/*
 * Reads the stored notification choice from a Preferences DataStore as a flow of booleans.
 */
package com.lanmetra.esv.user.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A top-level delegate gives one DataStore per process for this file name. Creating a second
 * DataStore over the same file in one process throws.
 */
private val Context.notificationPrefsDataStore by preferencesDataStore(name = "notification_settings")

/**
 * The user's choice of notifications, kept on the device.
 */
class NotificationSettings @Inject constructor(
    @ApplicationContext appContext: Context,
) {
    private val notificationPrefs = appContext.notificationPrefsDataStore

    // The string is the stored key, so renaming it drops every saved choice back to the default
    // true.
    private val NEW_CONTENT_NOTIFICATIONS_PREF_KEY = booleanPreferencesKey("new_content_notifications")

    /**
     * Whether announcements of new app content are wanted; on until the user turns them off.
     */
    fun getNewContentNotifications(): Flow<Boolean> = notificationPrefs.data.map { prefs ->
        prefs[NEW_CONTENT_NOTIFICATIONS_PREF_KEY] ?: true
    }
}
