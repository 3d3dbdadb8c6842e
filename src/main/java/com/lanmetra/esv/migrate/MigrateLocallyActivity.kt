/*
 * Shows the local-migration layout and immediately starts a MigrateLocallyAsyncTask with itself
 * and its injected clients; finishMigrateLocallyActivity ends the activity with RESULT_OK.
 */
package com.lanmetra.esv.migrate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanmetra.esv.R
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.sync.ApiManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MigrateLocallyActivity : Hilt_MigrateLocallyActivity() {
    @Inject lateinit var dbClient: DatabaseClient
    @Inject lateinit var apiManager: ApiManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_migrate_locally)

        val task = MigrateLocallyAsyncTask(this, dbClient, apiManager)
        task.execute()
    }

    /**
     * Returns RESULT_OK with an empty Intent, the same result that the delete path of
     * MigrateActivity produces.
     */
    fun finishMigrateLocallyActivity() {
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
