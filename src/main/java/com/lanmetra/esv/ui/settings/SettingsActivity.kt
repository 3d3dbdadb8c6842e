/*
 * Shows and edits the reader preferences. Seven switches and the font size come from the display
 * settings datastore, and three switches come from the injected Settings object. onCreate applies
 * the stored theme, reads one datastore snapshot to fill the controls, and only then attaches
 * listeners. Every switch or font change calls updateStoredSettings, which writes all display
 * fields from the current view state and copies the other three into mSettings. The color buttons
 * write only the theme; observeThemeChanges sees the stored theme differ from currentTheme and
 * calls recreateWithCrossfade, and the next onCreate applies that theme.
 */
package com.lanmetra.esv.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.telvebex.logging.CedarLog
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.ActivitySettingsBinding
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.getDisplaySettingsDatastore
import com.lanmetra.esv.ui.getDisplaySettingsSnapshot
import com.lanmetra.esv.utils.recreateWithCrossfade
import com.lanmetra.esv.views.CustomSpinner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@AndroidEntryPoint(AppCompatActivity::class)
class SettingsActivity : Hilt_SettingsActivity(), AdapterView.OnItemSelectedListener {


    private lateinit var binding: ActivitySettingsBinding
    /**
     * Holds the theme applied in applyCurrentTheme. observeThemeChanges compares each stored theme
     * against it, so it must be assigned before that collector starts.
     */
    lateinit var currentTheme: DisplaySettings.Theme

    @Inject
    lateinit var mSettings: Settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView so that the inflated views pick up the chosen style.
        applyCurrentTheme()

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.settingsToolbar)

        // Blocks until the datastore yields its first value, so every control below starts from
        // one consistent snapshot.
        val dataMap = runBlocking {
            val displaySettingsDataStore = getDisplaySettingsDatastore(this@SettingsActivity)
            displaySettingsDataStore.data.first()
        }

        binding.redLetterSwitch.isChecked = dataMap.redLetter
        binding.bookIllustrationsSwitch.isChecked = dataMap.showBookIllustrations
        binding.oneVersePerLineSwitch.isChecked = dataMap.oneVersePerLine
        binding.footnoteSwitch.isChecked = dataMap.showFootnotes
        binding.crossrefSwitch.isChecked = dataMap.showCrossrefs
        binding.headingsSwitch.isChecked = dataMap.showHeadings
        binding.verseNumbersSwitch.isChecked = dataMap.showVerseNumbers

        // Copy options are stored as the ints 1 and 0, so any value other than 1 shows as off.
        binding.copyHeadingsSwitch.isChecked = mSettings.copy_headings == 1
        binding.copyVerseNumbersSwitch.isChecked = mSettings.copy_verse_numbers == 1
        binding.downloadImagesSwitch.isChecked = mSettings.library_download_images

        binding.fontSizeSpinnerStatic.text = dataMap.fontSize
        var adapter =
            ArrayAdapter.createFromResource(
                this,
                R.array.font_size_array,
                R.layout.spinner_textview
            )
        adapter.setDropDownViewResource(R.layout.spinner_textview)
        binding.fontSizeSpinner.adapter = adapter
        // The stored size string is matched against the array entries to find which row the
        // spinner should show.
        val selection = getSelectedIndex(binding.fontSizeSpinner, dataMap.fontSize)
        binding.fontSizeSpinner.setSelection(selection)
        // The listener is attached after setSelection, so the initial selection does not go
        // through onItemSelected at that point.
        binding.fontSizeSpinner.onItemSelectedListener = this

        // Switch states were set above with no listeners attached, so filling them in triggers no
        // writes.
        setListeners()
        observeThemeChanges()
    }

    /**
     * Scans every row and keeps the last exact match. If the text matches no entry, the result
     * stays 0. For example, a stored size missing from font_size_array selects the first row.
     */
    private fun getSelectedIndex(spinner: Spinner, selectedItemText: String): Int {
        val count = spinner.count
        var position = 0
        for (i in 0 until count) {
            if (spinner.getItemAtPosition(i) == selectedItemText) {
                position = i
            }
        }
        return position
    }


    override fun onBackPressed() {
        finish()
    }

    /**
     * Copies the chosen size into the static label first, because updateStoredSettings reads the
     * size from that label and not from the spinner.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
        val selectedItem = parent.getItemAtPosition(pos) as String
        binding.fontSizeSpinnerStatic.text = selectedItem
        updateStoredSettings()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    /**
     * Stores the theme matching the given color in the display settings datastore
     */
    private fun updateDataStore(colorString: String) {
        // Any string other than the three listed, including an unexpected one, maps to the light
        // theme.
        val theme = when (colorString) {
            "white" -> DisplaySettings.Theme.Light
            "night" -> DisplaySettings.Theme.Dark
            "sepia" -> DisplaySettings.Theme.Sepia
            else -> DisplaySettings.Theme.Light
        }
        // The write runs in a scope not tied to this activity. Only the theme field is replaced,
        // and the builder keeps every other stored field.
        GlobalScope.launch(Dispatchers.IO) {
            val displaySettingsDataStore =
                getDisplaySettingsDatastore(this@SettingsActivity.applicationContext)
            displaySettingsDataStore.updateData { currentUserPreferences ->
                currentUserPreferences.toBuilder()
                    .setTheme(theme)
                    .build()
            }
        }
    }

    private fun setListeners() {
        binding.backButton.setOnClickListener {
            // Saves the current control states before closing, in addition to the per-change
            // saves.
            updateStoredSettings()
            finish()
        }

        binding.whiteColorButton.setOnClickListener {
            updateDataStore("white")
        }
        binding.sepiaColorButton.setOnClickListener {
            updateDataStore("sepia")
        }
        binding.nightColorButton.setOnClickListener {
            updateDataStore("night")
        }

        // One shared listener serves every switch. Each toggle rewrites the whole set of values
        // instead of only the field that changed.
        val changeListener = CompoundButton.OnCheckedChangeListener { _, _ ->
            updateStoredSettings()
        }

        binding.redLetterSwitch.setOnCheckedChangeListener(changeListener)

        binding.footnoteSwitch.setOnCheckedChangeListener(changeListener)
        binding.crossrefSwitch.setOnCheckedChangeListener(changeListener)
        binding.copyHeadingsSwitch.setOnCheckedChangeListener(changeListener)
        binding.copyVerseNumbersSwitch.setOnCheckedChangeListener(changeListener)
        binding.verseNumbersSwitch.setOnCheckedChangeListener(changeListener)
        binding.headingsSwitch.setOnCheckedChangeListener(changeListener)
        binding.oneVersePerLineSwitch.setOnCheckedChangeListener(changeListener)
        binding.bookIllustrationsSwitch.setOnCheckedChangeListener(changeListener)
        binding.downloadImagesSwitch.setOnCheckedChangeListener(changeListener)

        // Taps on the visible label open the spinner's own dropdown.
        binding.fontSizeSpinnerStaticWrapper.setOnClickListener {
            binding.fontSizeSpinner.performClick()
        }

        binding.fontSizeSpinner.setSpinnerEventsListener(object :
            CustomSpinner.OnSpinnerEventsListener {

            // Swaps the wrapper background while the dropdown is open and restores it on close, so
            // the two states look different.
            override fun onSpinnerOpened(spin: Spinner) {
                binding.fontSizeSpinnerStaticWrapper.background =
                    ContextCompat.getDrawable(
                        this@SettingsActivity.applicationContext,
                        R.drawable.shape_spinner_text_background
                    )
            }

            override fun onSpinnerClosed(spin: Spinner) {
                binding.fontSizeSpinnerStaticWrapper.background =
                    ContextCompat.getDrawable(
                        this@SettingsActivity.applicationContext,
                        R.drawable.shape_spinner_background_tranperant
                    )
            }
        })
    }

    private fun updateStoredSettings() {
        // The datastore write is launched while the mSettings assignments below run right away.
        // updateData starts from the stored value, so fields not set here, such as the theme, are
        // kept.
        lifecycleScope.launch {
            getDisplaySettingsDatastore(this@SettingsActivity).updateData {
                // All values are read from the views when the update runs, not when it was
                // requested, so rapid toggles each write the latest state.
                it.toBuilder().setFontSize(binding.fontSizeSpinnerStatic.text.toString())
                    .setRedLetter(binding.redLetterSwitch.isChecked)
                    .setShowBookIllustrations(binding.bookIllustrationsSwitch.isChecked)
                    .setOneVersePerLine(binding.oneVersePerLineSwitch.isChecked)
                    .setShowFootnotes(binding.footnoteSwitch.isChecked)
                    .setShowCrossrefs(binding.crossrefSwitch.isChecked)
                    .setShowHeadings(binding.headingsSwitch.isChecked)
                    .setShowVerseNumbers(binding.verseNumbersSwitch.isChecked)
                    .build()
            }
        }

        mSettings.copy_headings = if (binding.copyHeadingsSwitch.isChecked) 1 else 0
        mSettings.copy_verse_numbers = if (binding.copyVerseNumbersSwitch.isChecked) 1 else 0
        mSettings.library_download_images = binding.downloadImagesSwitch.isChecked

        // Called after all three fields are assigned, so they are saved together.
        mSettings.save()
    }

    /**
     * Observes the display settings datastore for theme changes and re-creates the activity when
     * the theme changes
     */
    private fun observeThemeChanges() {
        lifecycleScope.launch {
            // The collector first receives the value already stored. That value equals
            // currentTheme, so it causes no recreate; only a later theme change does.
            getDisplaySettingsDatastore(this@SettingsActivity).data.map { entry ->
                entry.theme
            }.collect { storedTheme ->
                if (storedTheme != currentTheme) {
                    recreateWithCrossfade()
                }
            }
        }
    }

    /**
     * Returns the theme preference synchronously
     */
    private fun getThemePreference(): DisplaySettings.Theme {
        return getDisplaySettingsSnapshot(this).theme
    }

    /**
     * Applies the theme stored in the display settings. Unknown themes are logged and fall back
     * to the light theme.
     */
    private fun applyCurrentTheme() {
        // runBlocking makes the theme read complete before setTheme and before any view is
        // inflated.
        runBlocking {
            currentTheme = getThemePreference()
            val styleRes = when (currentTheme) {
                DisplaySettings.Theme.Light -> R.style.Theme_Telvebex_Light
                DisplaySettings.Theme.Dark -> R.style.Theme_Telvebex_Dark
                DisplaySettings.Theme.Sepia -> R.style.Theme_Telvebex_Sepia
                else -> {
                    CedarLog.e("[error] Invalid app theme ($currentTheme)")
                    R.style.Theme_Telvebex_Light
                }
            }
            setTheme(styleRes)
        }
    }

}
