/*
 * Declares a suspending check reporting whether reading plan data needs migrating.
 */
package com.lanmetra.esv.readingplans.migration

interface ReadingPlansMigrationChecker {
    suspend fun needsReadingPlansMigration(): Boolean
}
