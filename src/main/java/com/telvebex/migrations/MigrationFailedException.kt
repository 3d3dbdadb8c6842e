package com.telvebex.migrations

/**
 * Wraps what a migration threw, naming the migration that failed.
 */
class MigrationFailedException(
    val type: Enum<*>,
    cause: Throwable,
) : Exception("Migration ${type.name} failed: ${cause.message}", cause)
