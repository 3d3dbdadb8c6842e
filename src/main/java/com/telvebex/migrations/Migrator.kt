/*
 * Each migration catches its own failures, so the loop continues past one; cancellation is
 * rethrown and stops it.
 */
package com.telvebex.migrations

/**
 * Runs its migrations one after another, in the order given; a failing one does not stop the
 * others.
 */
open class Migrator(private vararg val migrations: Migration<*>) {

    suspend fun migrate() {
        migrations.forEach { it.migrate() }
    }
}
