/*
 * Runs the local migration on a background thread, then closes the starting activity on the main
 * thread once it returns.
 */
package com.lanmetra.esv.migrate

import android.os.AsyncTask
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.sync.ApiManager
import java.lang.ref.WeakReference

/**
 * Imports the old version's data with [Migrator.migrateLocalOnly], then closes the
 * [MigrateLocallyActivity] that started it.
 */
class MigrateLocallyAsyncTask(
    activity: MigrateLocallyActivity,
    private val dbClient: DatabaseClient,
    private val apiManager: ApiManager,
) : AsyncTask<Void, Void, Unit>() {
    /**
     * The application context is taken up front, so the migration does not hold the activity.
     */
    private val applicationContext = activity.applicationContext
    private val activity = WeakReference(activity)

    override fun doInBackground(vararg params: Void?) {
        Migrator.migrateLocalOnly(applicationContext, dbClient, apiManager)
    }

    override fun onPostExecute(result: Unit?) {
        // If the activity was collected during the migration, get returns null and nothing is
        // closed.
        activity.get()?.finishMigrateLocallyActivity()
    }
}
