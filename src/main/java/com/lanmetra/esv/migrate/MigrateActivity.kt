/*
 * Offers two choices for data left by an older version. Migrating hides the first layout, shows
 * the sync progress and asks ApiManager to download user data. Deleting removes the old
 * "esv_user_preferences" database and returns RESULT_OK at once.
 */
package com.lanmetra.esv.migrate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.ActivityMigrateBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.sync.ApiManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MigrateActivity : Hilt_MigrateActivity() {
    private lateinit var binding: ActivityMigrateBinding

    @Inject lateinit var dbClient: DatabaseClient
    @Inject lateinit var apiManager: ApiManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_migrate)

        binding.migrateButton.setOnClickListener {
            binding.firstLayout.visibility = View.GONE
            binding.syncingProgress.visibility = View.VISIBLE

            apiManager.downloadUserData(this, false, true, false, dbClient)
        }

        binding.deleteButton.setOnClickListener {
            // This is the same database name that MigrateDBHelper reads, so the old favorites,
            // highlights and notes are discarded without being migrated.
            deleteDatabase("esv_user_preferences")
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Undoes the visibility swap made by the migrate button, then finishes without calling
     * setResult, so the caller gets Android's default RESULT_CANCELED.
     */
    fun finishMigrateActivity() {
        binding.syncingProgress.visibility = View.GONE
        binding.firstLayout.visibility = View.VISIBLE
        finish()
    }
}
