package com.lanmetra.esv.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty

/**
 * A Preferences DataStore delegate kept in `files/datastore/<name>.preferences_pb`. The build has
 * no beta variant, so the name is used as given. One store per delegate: use the delegate from
 * one instance (a singleton or a top-level property) per file.
 */
fun betaAwarePreferencesDataStore(name: String): ReadOnlyProperty<Context, DataStore<Preferences>> =
    preferencesDataStore(name = name)
