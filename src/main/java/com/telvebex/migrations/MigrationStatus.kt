/*
 * The tracker stores these by name and reads a missing or unknown name as NOT_STARTED.
 */
package com.telvebex.migrations

/**
 * Where one migration stands; only COMPLETED keeps it from running again.
 */
enum class MigrationStatus {
    NOT_STARTED,
    COMPLETED,
    FAILED,
}
