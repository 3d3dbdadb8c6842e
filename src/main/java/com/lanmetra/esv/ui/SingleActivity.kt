/*
 * Hosts the app's screens in one activity: it applies the stored display theme before the layout
 * is inflated, forwards the Bible view model's current reference to the library view model, and
 * shows a toast on logout. It keeps a snapshot of the display settings from creation and recreates
 * itself when a differing value arrives, so the next onCreate reads and applies the new snapshot.
 */
package com.lanmetra.esv.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.telvebex.bibleref.BibleRef
import com.telvebex.logging.CedarLog
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.ActivitySingleBinding
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.bible.BibleViewModel
import com.lanmetra.esv.ui.library.LibraryViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(AppCompatActivity::class)
class SingleActivity : Hilt_SingleActivity() {
    private lateinit var binding: ActivitySingleBinding

    @Inject
    lateinit var settings: Settings

    val viewModel: SingleActivityViewModel by viewModels()
    val bibleViewModel: BibleViewModel by viewModels()
    val libraryViewModel: LibraryViewModel by viewModels()

    /**
     * Set in applyCurrentTheme before anything reads it; the settings collector compares each
     * emission against it.
     */
    lateinit var latestDisplaySettingsSnapshot: DisplaySettings

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and inflation so the views are built with the chosen style.
        applyCurrentTheme()

        super.onCreate(savedInstanceState)
        binding = ActivitySingleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.onLogout.observe(this) {
            Toast.makeText(
                applicationContext,
                "You’ve been logged out. Please log back in.",
                Toast.LENGTH_LONG
            ).show()
        }

        // Keeps the library's current reference in step with the passage shown in the Bible
        // screen.
        bibleViewModel.bibleRef.observe(this) { bibleRef: BibleRef ->
            libraryViewModel.currentRef.update { bibleRef }
        }

        observeDisplaySettingsChanges()
        viewModel.startSync()
    }

    /**
     * Returns the first child fragment inside the Bible screen's container, or null if that
     * container fragment is not found.
     */
    fun getForegroundFragment(): Fragment? = supportFragmentManager
        .findFragmentById(R.id.bible_screen_fragment)
        ?.childFragmentManager
        ?.fragments
        ?.get(0)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Every result, whatever its request or result code, sends the Bible screen back to
        // bibleFragment with the warm-start flag set.
        super.onActivityResult(requestCode, resultCode, data)
        binding.bibleScreenFragment
            .findNavController()
            .navigate(R.id.bibleFragment, bundleOf("warm-start" to true))
    }

    private fun observeDisplaySettingsChanges() {
        lifecycleScope.launch {
            // An emission equal to the creation snapshot does nothing, so only an actual change
            // triggers a recreate.
            displaySettingsDatastore.data.collect { displaySettings: DisplaySettings ->
                // Recreate the activity so the new display settings (e.g. theme) take effect
                if (displaySettings != latestDisplaySettingsSnapshot) {
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    recreate()
                }
            }
        }
    }

    /**
     * runBlocking holds the calling thread until the snapshot is read, because the theme must be
     * set synchronously.
     */
    private fun applyCurrentTheme() = runBlocking {
        latestDisplaySettingsSnapshot = displaySettingsSnapshot
        val styleId = when (latestDisplaySettingsSnapshot.theme) {
            DisplaySettings.Theme.Light -> R.style.Theme_Telvebex_Light
            DisplaySettings.Theme.Dark -> R.style.Theme_Telvebex_Dark
            DisplaySettings.Theme.Sepia -> R.style.Theme_Telvebex_Sepia
            else -> {
                CedarLog.e("[error] Invalid app theme ($latestDisplaySettingsSnapshot)")
                R.style.Theme_Telvebex_Light
            }
        }
        setTheme(styleId)
    }
}
