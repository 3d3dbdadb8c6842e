/*
 * Defines the display settings store: a protobuf serializer, one DataStore bound to the
 * application by a Context delegate, and several accessors. Every accessor reaches the same
 * private store, whether it returns the store itself, its data flow or a single snapshot. A write
 * through any one of them therefore shows in every flow.
 */
package com.lanmetra.esv.ui

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.google.protobuf.InvalidProtocolBufferException
import com.lanmetra.esv.settings.DisplaySettings
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Reads and writes the display settings as one protobuf message. Until the first write the store
 * has no file and hands out [defaultValue], the reader's defaults: light theme, serif "Medium"
 * text, headings, verse numbers, book illustrations, footnotes, cross-references and personal
 * notes shown; red letters, one verse per line and justified text off.
 */
internal object DisplaySettingsSerializer : Serializer<DisplaySettings> {
    /**
     * Used only while no file exists. A saved file that lacks a field reads that field as its
     * protobuf zero value, not as the value set here.
     */
    override val defaultValue: DisplaySettings = DisplaySettings.newBuilder()
        .setTheme(DisplaySettings.Theme.Light)
        .setFont("Serif")
        .setFontSize("Medium")
        .setLineHeight(DisplaySettings.LineHeight.Medium)
        .setRedLetter(false)
        .setOneVersePerLine(false)
        .setShowHeadings(true)
        .setShowVerseNumbers(true)
        .setShowBookIllustrations(true)
        .setShowCrossrefs(true)
        .setShowFootnotes(true)
        .setShowPersonalNotes(true)
        .setJustifiedText(false)
        .build()

    /**
     * A malformed file becomes a CorruptionException, the type DataStore treats as corruption. No
     * corruption handler is given to the delegate, so the error reaches whoever collects data.
     */
    override suspend fun readFrom(input: InputStream): DisplaySettings = try {
        DisplaySettings.parseFrom(input)
    } catch (e: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read the display settings", e)
    }

    /**
     * Writes the whole message every time; no write updates only part of the file.
     */
    override suspend fun writeTo(t: DisplaySettings, output: OutputStream) = t.writeTo(output)
}

/**
 * One store per process, kept in files/datastore/display_settings.pb of the application.
 */
private val Context.displaySettingsStore: DataStore<DisplaySettings> by dataStore(
    fileName = "display_settings.pb",
    serializer = DisplaySettingsSerializer,
)

// Callers use the property, the extension-function and the plain-function forms; the JVM names
// keep the three apart.

val Context.displaySettingsDatastore: DataStore<DisplaySettings>
    get() = displaySettingsStore

/**
 * Without these JvmNames, the property getter and both functions would all compile to
 * getDisplaySettingsDatastore(Context) and clash on the JVM.
 */
@JvmName("displaySettingsDatastoreOf")
fun Context.getDisplaySettingsDatastore(): DataStore<DisplaySettings> = displaySettingsStore

@JvmName("displaySettingsDatastoreFor")
fun getDisplaySettingsDatastore(context: Context): DataStore<DisplaySettings> =
    context.displaySettingsStore

/**
 * Each collection first emits the current settings, then every saved change after that.
 */
fun Context.getDisplaySettingsFlow(): Flow<DisplaySettings> = displaySettingsStore.data

@JvmName("displaySettingsFlowFor")
fun getDisplaySettingsFlow(context: Context): Flow<DisplaySettings> = context.displaySettingsStore.data

/**
 * The current settings, read synchronously: blocks the calling thread until the store answers.
 */
val Context.displaySettingsSnapshot: DisplaySettings
    get() = runBlocking { displaySettingsStore.data.first() }

/**
 * first() takes the current value and stops collecting, so each call waits for one read only.
 */
@JvmName("displaySettingsSnapshotOf")
fun Context.getDisplaySettingsSnapshot(): DisplaySettings = displaySettingsSnapshot

@JvmName("displaySettingsSnapshotFor")
fun getDisplaySettingsSnapshot(context: Context): DisplaySettings = context.displaySettingsSnapshot
