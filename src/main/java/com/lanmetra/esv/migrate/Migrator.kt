package com.lanmetra.esv.migrate

import android.content.Context
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.sync.ApiManager
import com.lanmetra.esv.utils.NetworkManager

object Migrator {
    fun migrate(applicationContext: Context, dbClient: DatabaseClient, apiManager: ApiManager) {
        // only attempt to migrate if there is an active internet connection
        val nManager = NetworkManager(applicationContext)
        // With no network nothing is read, and the old database is kept for a later try.
        if (nManager.hasNetworkConnection) {
            // get old data from older version sqllite database
            val dbHelper = MigrateDBHelper(applicationContext, dbClient, apiManager)

            // upload past installations old version data to the server
            // install favorites
            // check if new upload attaptp was successful
            val isSyncOldVersionFavoritesSuccessful = dbHelper.syncOldVersionFavorites()

            // upload highlights
            // check if new upload attaptp was successful
            val isSyncOldVersionHighlightsSuccessful = dbHelper.syncOldVersionHighlights()

            // upload notes
            // check if new upload attaptp was successful
            val isSyncOldVersionNotesSuccessful = dbHelper.syncOldVersionNotes()

            // close the database
            dbHelper.close()

            // if the past installations data was successfuly imported then clear the old database
            if (isSyncOldVersionFavoritesSuccessful && isSyncOldVersionHighlightsSuccessful && isSyncOldVersionNotesSuccessful) {
                // Deletes only when all three steps report true; because highlights and notes
                // always return false, this never runs.
                applicationContext.deleteDatabase("esv_user_preferences")
            }
        }
    }

    /**
     * Only favorites use the local-only import; highlights and notes still go through the upload
     * versions, and the old database is never deleted here.
     */
    fun migrateLocalOnly(applicationContext: Context, dbClient: DatabaseClient, apiManager: ApiManager) {
        // get old data from older version sqllite database
        val dbHelper = MigrateDBHelper(applicationContext, dbClient, apiManager)

        // import past installations old version data
        // install favorites
        dbHelper.syncOldVersionFavoritesLocally()

        // upload highlights
        dbHelper.syncOldVersionHighlights()

        // upload notes
        dbHelper.syncOldVersionNotes()

        // close the database
        dbHelper.close()
    }
}
