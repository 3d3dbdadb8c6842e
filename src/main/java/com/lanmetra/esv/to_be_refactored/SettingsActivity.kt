/*
 * Hosts the reader-settings screen, where switches, a font-size spinner and three colour buttons
 * edit one Hilt-injected Settings object that is saved after every change. onCreate finds the
 * views, copies the stored values into the switches, repaints the screen for the stored colour,
 * and only then attaches the change listeners. Every switch listener, colour button, spinner pick
 * and the Done button call updateStoredSettings, which reads back every switch, writes it into
 * Settings and calls save. The activity then finishes with RESULT_OK, whether the user taps Done
 * or presses back.
 */
package com.lanmetra.esv.to_be_refactored

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.transition.Explode
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.lanmetra.esv.R
import com.lanmetra.esv.database.DatabaseClient
import com.lanmetra.esv.database.models.bible.Settings
import com.lanmetra.esv.databinding.ActivitySettingsBinding
import com.lanmetra.esv.utils.UIUtils
import com.lanmetra.esv.views.CustomSpinner

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SettingsActivity : BaseActivity(), AdapterView.OnItemSelectedListener {

    @Inject
    lateinit var _userInstance: DatabaseClient

    /**
     * This is the one Settings instance shared by every handler in this class. Values are read
     * from it in onCreate, and the handlers change it before each save.
     */
    @Inject
    lateinit var mSettings: Settings

    /**
     * These view fields stay null until setView assigns them. Many later uses unwrap them with !!,
     * so a layout without a matching id fails with a NullPointerException at first use.
     */
    private var mDone: RelativeLayout? = null
    private var mReadersModeSwitch: Switch? = null
    private var mRedLetterSwitch: Switch? = null
    private var mJustifiedTextSwitch: Switch? = null
    private var mBookIllustrationsSwitch: Switch? = null
    private var mOneVersePerLineSwitch: Switch? = null
    private var mVerticalScrollingSwitch: Switch? = null
    private var mMainLayout: LinearLayout? = null
    private var mTitle: TextView? = null
    private var mToolbarLayout: RelativeLayout? = null
    private var mFontSizeTextView: TextView? = null
    private var mFontTextView: TextView? = null
    private var mReadersModeTextView: TextView? = null
    private var mRedLetterTextView: TextView? = null
    private var mJustifiedTextView: TextView? = null
    private var mBookIllustrationTextView: TextView? = null
    private var mOneVerseTextView: TextView? = null
    private var mVerticalScrollingTextView: TextView? = null
    private var mWocTextView: TextView? = null
    private var mHeadingsTextView: TextView? = null
    private var mFootnoteTextView: TextView? = null
    private var mCrossrefTextView: TextView? = null
    private var mDoneButtonImage: ImageView? = null
    private var mSpinner: CustomSpinner? = null
    private var mSpinnerSelectionWrapper: RelativeLayout? = null
    private var mSpinnerArrow: ImageView? = null
    private var mStaticSpinner: TextView? = null
    private lateinit var binding: ActivitySettingsBinding

    /**
     * The order of steps here matters: views are looked up, then switches are seeded, then colours
     * are applied, and listeners come last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any layout is inflated.
        UIUtils.setTheme(this)
        // Inherit some nifty transitions from Lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window features must be requested before content is set, which is why this comes
            // before super.onCreate and setContentView.
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            // set an exit transition
            window.exitTransition = Explode()
        }
        // Injection of _userInstance and mSettings happens inside this call, so mSettings is only
        // used after it.
        super.onCreate(savedInstanceState)

        // The data binding exposes the views that are reached through binding.*. The others are
        // fetched by id in setView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        val toolbar = findViewById<Toolbar>(R.id.settings_toolbar)
        setSupportActionBar(toolbar)

        // Only DISPLAY_SHOW_CUSTOM is set, which clears the other display options, so the custom
        // view installed below is what the action bar shows.
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)

        val actionBar = supportActionBar
        actionBar!!.setCustomView(R.layout.abs_settings)

        // Must run before the next lines, which unwrap the switch fields with !!.
        setView()
        // Stored flags are ints, and only the value 1 checks a switch. Both 0 and any other value
        // leave it unchecked. Seeding happens before setListeners, so setting isChecked here does
        // not trigger a save.
        mReadersModeSwitch!!.isChecked = 1 == mSettings.readers_mode
        mRedLetterSwitch!!.isChecked = 1 == mSettings.red_letter
        mJustifiedTextSwitch!!.isChecked = 1 == mSettings.justified_text
        mBookIllustrationsSwitch!!.isChecked = 1 == mSettings.book_illustrations
        mOneVersePerLineSwitch!!.isChecked = 1 == mSettings.one_verse_per_line
        mVerticalScrollingSwitch!!.isChecked = 1 == mSettings.vertical_scrolling


        binding.wocSettingsSwitch.isChecked = 1 == mSettings.woc

        binding.footnoteSettingsSwitch.isChecked = 1 == mSettings.footnote
        binding.crossrefSettingsSwitch.isChecked = 1 == mSettings.crossref
        binding.copyHeadingsSettingsSwitch.isChecked = 1 == mSettings.copy_headings
        binding.copyVerseNumbersSettingsSwitch.isChecked = 1 == mSettings.copy_verse_numbers
        binding.verseNumbersSettingsSwitch.isChecked = 1 == mSettings.verse_numbers
        binding.oneVersePerLineSwitch.isChecked = 1 == mSettings.one_verse_per_line
        binding.headingsSettingsSwitch.isChecked = 1 == mSettings.headings
        // This flag is stored as a Boolean, so it is copied directly, with no 1 comparison.
        binding.downloadImagesSettingsSwitch.isChecked = mSettings.library_download_images

        // The selection listener is attached before setSettings installs the adapter and
        // selection. The spinner's first selection can therefore reach onItemSelected and trigger
        // a save.
        mSpinner = findViewById(R.id.font_size_spinner)
        if (mSpinner != null) {
            mSpinner!!.onItemSelectedListener = this
        }

        // The static TextView shows the stored font size as text.
        mStaticSpinner = findViewById(R.id.font_size_spinner_static)
        if (mStaticSpinner != null) {
            mStaticSpinner!!.text = mSettings.font_size
        }

        // The static wrapper stands in for the spinner: a click on it forwards to the spinner's
        // performClick, which opens the dropdown.
        if (mSpinnerSelectionWrapper != null) {
            mSpinnerSelectionWrapper!!.setOnClickListener {
                if (mSpinner != null) {
                    mSpinner!!.performClick()
                }
            }
        }

        if (mSpinner != null) {
            // The wrapper's background changes while the dropdown is open and is set back on
            // close, so the wrapper looks highlighted only while a choice is being made.
            mSpinner!!.setSpinnerEventsListener(object : CustomSpinner.OnSpinnerEventsListener {
                override fun onSpinnerOpened(spin: Spinner) {
                    if (mSpinnerSelectionWrapper != null) {
                        mSpinnerSelectionWrapper!!.background = ContextCompat.getDrawable(applicationContext, R.drawable.shape_spinner_text_background)
                    }
                }

                override fun onSpinnerClosed(spin: Spinner) {
                    if (mSpinnerSelectionWrapper != null) {
                        mSpinnerSelectionWrapper!!.background = ContextCompat.getDrawable(applicationContext, R.drawable.shape_spinner_background_tranperant)
                    }
                }
            })
        }

        // This paints the screen for the stored colour and fills the spinner. It relies on the
        // fields that setView and the spinner lookups assigned above.
        setSettings()

        // Listeners are attached last, so the seeding steps above cannot trigger saves.
        setListeners()
    }

    /**
     * The chosen item's text becomes font_size. For example, if position 2 of the font-size array
     * holds "Large", font_size becomes "Large". The static label is then updated, and everything
     * is saved.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
        // write to data store
        mSettings.font_size = parent.getItemAtPosition(pos) as String

        //set static text view
        if (mStaticSpinner != null) {
            mStaticSpinner!!.text = mSettings.font_size
        }
        // updateStoredSettings also rereads every switch. The save therefore writes the new font
        // size together with the current state of all switches.
        updateStoredSettings()
    }

    /**
     * With no selection, nothing is stored, and font_size keeps its last value.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}

    /**
     * This ends like the Done button, with RESULT_OK and an empty Intent, but without a save.
     * Every switch, colour and font change has already been saved when it was made.
     */
    override fun onBackPressed() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Maps true to 1 and false to 0. This is the reverse of the 1 == checks used when seeding the
     * switches.
     */
    fun Boolean.toInt() = if (this) 1 else 0

    /**
     * Assigns the nullable view fields by id. onCreate, setSettings and updateStoredSettings all
     * depend on these assignments.
     */
    private fun setView() {
        mDone = findViewById(R.id.done_button)
        mReadersModeSwitch = findViewById(R.id.readers_mode_switch)
        mRedLetterSwitch = findViewById(R.id.red_letter_switch)
        mJustifiedTextSwitch = findViewById(R.id.justified_text_switch)
        mBookIllustrationsSwitch = findViewById(R.id.book_illustrations_switch)
        mOneVersePerLineSwitch = findViewById(R.id.one_verse_per_line_switch)
        mVerticalScrollingSwitch = findViewById(R.id.vertical_scrolling_switch)
        mMainLayout = findViewById(R.id.layout_main)
        mTitle = findViewById(R.id.header_title)
        mToolbarLayout = findViewById(R.id.toolbar_layout)
        mFontSizeTextView = findViewById(R.id.font_size_settings)
        mReadersModeTextView = findViewById(R.id.readers_mode)
        mRedLetterTextView = findViewById(R.id.red_letter)
        mJustifiedTextView = findViewById(R.id.justified_text)
        mBookIllustrationTextView = findViewById(R.id.book_illustrations)
        mOneVerseTextView = findViewById(R.id.one_verse_per_line)
        mVerticalScrollingTextView = findViewById(R.id.vertical_scrolling)
        mWocTextView = findViewById(R.id.woc_settings)
        mHeadingsTextView = findViewById(R.id.headings_settings)
        mFootnoteTextView = findViewById(R.id.footnote_settings)
        mCrossrefTextView = findViewById(R.id.crossref_settings)
        mDoneButtonImage = findViewById(R.id.done_image_view)
        mSpinnerSelectionWrapper = findViewById(R.id.font_size_spinner_static_wrapper)
        mSpinnerArrow = findViewById(R.id.spinner_arrow)
    }

    /**
     * Each colour button sets a colour name, repaints through setSettings, and then saves. Each
     * switch listener ignores its arguments and calls updateStoredSettings, which reads every
     * switch.
     */
    private fun setListeners() {
        // The names "white", "sepia" and "night" must match the branches in setSettings. Any other
        // name would leave the screen unpainted.
        findViewById<LinearLayout>(R.id.white_color_button).setOnClickListener {
            mSettings.color = "white"
            setSettings()
            updateStoredSettings()
        }
        findViewById<LinearLayout>(R.id.sepia_color_button).setOnClickListener {
            mSettings.color = "sepia"
            setSettings()
            updateStoredSettings()
        }
        findViewById<LinearLayout>(R.id.night_color_button).setOnClickListener {
            mSettings.color = "night"
            setSettings()
            updateStoredSettings()
        }
        // The full snapshot is taken each time, so which switch changed does not matter. Each
        // toggle produces one save of the whole settings set.
        binding.wocSettingsSwitch.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        mReadersModeSwitch!!.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        mRedLetterSwitch!!.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        mJustifiedTextSwitch!!.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }

        binding.footnoteSettingsSwitch.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        binding.crossrefSettingsSwitch.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        binding.copyHeadingsSettingsSwitch.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        binding.copyVerseNumbersSettingsSwitch.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        binding.verseNumbersSettingsSwitch.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        binding.headingsSettingsSwitch.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        binding.oneVersePerLineSwitch.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        binding.bookIllustrationsSwitch.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        binding.verticalScrollingSwitch.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        binding.downloadImagesSettingsSwitch.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> updateStoredSettings() }
        // Saves once more before closing, then returns RESULT_OK with an empty Intent to the
        // caller.
        findViewById<RelativeLayout>(R.id.done_button).setOnClickListener {
            updateStoredSettings()
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Repaints every label, background, tint and the spinner for the colour in mSettings. It is
     * called from onCreate and from each colour button.
     */
    private fun setSettings() {
        // The three branches differ only in colour values and spinner layouts. A colour string
        // other than the three names matches no branch, so nothing is repainted and the spinner
        // receives no adapter or selection.
        when (mSettings.color) {
            "white" -> {
                //white layout
                mToolbarLayout!!.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mMainLayout!!.setBackgroundColor(ContextCompat.getColor(this, R.color.off_white))
                mReadersModeTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mRedLetterTextView!!.setTextColor(ContextCompat.getColor(this, R.color.black))
                mJustifiedTextView!!.setTextColor(ContextCompat.getColor(this, R.color.black))
                mBookIllustrationTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mOneVerseTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mVerticalScrollingTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mFontSizeTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mWocTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mFootnoteTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.copyHeadingsSettings.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.copyVerseNumbersSettings.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.copyTitle.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.textTitle.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.layoutTitle.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.verseNumbersSettings.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mHeadingsTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mCrossrefTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.libraryTitle.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.downloadImagesSettings.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))

                //change done color
                if (mDoneButtonImage != null) {
                    // The ImageView's background can be null, so the colour filter is only applied
                    // when a background exists.
                    if (mDoneButtonImage!!.background != null) {
                        // MULTIPLY mode multiplies each pixel of the background drawable by the
                        // grey colour, which tints the Done image.
                        mDoneButtonImage!!.background.setColorFilter(ContextCompat.getColor(this, R.color.settings_grey), PorterDuff.Mode.MULTIPLY)
                    }
                }
                if (mStaticSpinner != null) {
                    mStaticSpinner!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                }

                //change arrow color
                if (mSpinnerArrow != null) {
                    // This tints the arrow's background, not its image.
                    mSpinnerArrow!!.backgroundTintList = ContextCompat.getColorStateList(applicationContext, R.color.settings_grey)
                }
                // A new adapter is built from the font-size string array on each call, including
                // after every colour change. Installing it drops the previous selection, which the
                // lines below restore.
                val fontSizeAdapter = ArrayAdapter.createFromResource(this, R.array.font_size_array, R.layout.spinner_textview)
                fontSizeAdapter.setDropDownViewResource(R.layout.spinner_textview)
                if (mSpinner != null) {
                    mSpinner!!.adapter = fontSizeAdapter
                }

                // set selection
                if (mSpinner != null && mSpinner != null) {
                    // getIndex converts the stored font-size text back to a position. An unmatched
                    // size falls back to position 0.
                    mSpinner!!.setSelection(getIndex(mSpinner as Spinner, mSettings.font_size))
                }
            }
            "sepia" -> {
                // Sepia uses its own toolbar and page backgrounds but keeps the white theme's
                // text, tint and spinner colours.
                mToolbarLayout!!.setBackgroundColor(ContextCompat.getColor(this, R.color.telvebex_gold))
                mMainLayout!!.setBackgroundColor(ContextCompat.getColor(this, R.color.setting_sepia_background))
                mReadersModeTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mRedLetterTextView!!.setTextColor(ContextCompat.getColor(this, R.color.black))
                mJustifiedTextView!!.setTextColor(ContextCompat.getColor(this, R.color.black))
                mBookIllustrationTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mOneVerseTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mVerticalScrollingTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mFontSizeTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mWocTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mFootnoteTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.copyHeadingsSettings.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.copyVerseNumbersSettings.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.verseNumbersSettings.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.copyTitle.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.textTitle.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.layoutTitle.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.libraryTitle.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                binding.downloadImagesSettings.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mHeadingsTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                mCrossrefTextView!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))

                //change done color
                if (mDoneButtonImage != null) {
                    if (mDoneButtonImage!!.background != null) {
                        mDoneButtonImage!!.background.setColorFilter(ContextCompat.getColor(this, R.color.settings_grey), PorterDuff.Mode.MULTIPLY)
                    }
                }
                if (mStaticSpinner != null) {
                    mStaticSpinner!!.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
                }

                //change arrow color
                if (mSpinnerArrow != null) {
                    mSpinnerArrow!!.backgroundTintList = ContextCompat.getColorStateList(applicationContext, R.color.settings_grey)
                }
                val fontSizeAdapter = ArrayAdapter.createFromResource(this, R.array.font_size_array, R.layout.spinner_textview)
                fontSizeAdapter.setDropDownViewResource(R.layout.spinner_textview)
                if (mSpinner != null) {
                    mSpinner!!.adapter = fontSizeAdapter
                }

                // set selection
                if (mSpinner != null && mSpinner != null) {
                    mSpinner!!.setSelection(getIndex(mSpinner as Spinner, mSettings.font_size))
                }
            }
            "night" -> {
                // Night uses dark backgrounds with off-white text, and the Done image is
                // multiplied by white instead of grey.
                mToolbarLayout!!.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_scale_6))
                mMainLayout!!.setBackgroundColor(ContextCompat.getColor(this, R.color.setting_night_background))
                mReadersModeTextView!!.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                mRedLetterTextView!!.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                mJustifiedTextView!!.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                mBookIllustrationTextView!!.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                mOneVerseTextView!!.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                mVerticalScrollingTextView!!.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                mFontSizeTextView!!.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                mWocTextView!!.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                mFootnoteTextView!!.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                binding.copyTitle.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                binding.textTitle.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                binding.layoutTitle.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                binding.copyHeadingsSettings.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                binding.copyVerseNumbersSettings.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                binding.verseNumbersSettings.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                binding.libraryTitle.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                binding.downloadImagesSettings.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                mHeadingsTextView!!.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                mCrossrefTextView!!.setTextColor(ContextCompat.getColor(this, R.color.off_white))

                //change done color
                if (mDoneButtonImage != null) {
                    if (mDoneButtonImage!!.background != null) {
                        mDoneButtonImage!!.background.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
                    }
                }
                if (mStaticSpinner != null) {
                    mStaticSpinner!!.setTextColor(ContextCompat.getColor(this, R.color.off_white))
                }

                //change arrow color
                if (mSpinnerArrow != null) {
                    mSpinnerArrow!!.backgroundTintList = ContextCompat.getColorStateList(applicationContext, R.color.off_white)
                }
                // Night uses white-text layouts: one for the closed spinner's item and another for
                // the dropdown rows.
                val fontSizeAdapter = ArrayAdapter.createFromResource(this, R.array.font_size_array, R.layout.spinner_textview_white_text_only)
                fontSizeAdapter.setDropDownViewResource(R.layout.spinner_textview_white)
                if (mSpinner != null) {
                    mSpinner!!.adapter = fontSizeAdapter
                }

                // set selection
                if (mSpinner != null && mSpinner != null) {
                    mSpinner!!.setSelection(getIndex(mSpinner as Spinner, mSettings.font_size))
                }
            }
        }
    }

    /**
     * Scans every position of the spinner's adapter and returns the last one whose item equals
     * myString, or 0 if none matches. For example, with items "Small", "Medium", "Large", the text
     * "Large" gives 2 and "Huge" gives 0.
     */
    private fun getIndex(spinner: Spinner, myString: String): Int {
        var index = 0
        for (i in 0 until spinner.count) {
            // == on the item calls equals, so the item is compared by content with myString.
            if (spinner.getItemAtPosition(i) == myString) {
                index = i
            }
        }
        return index
    }


    /**
     * Copies every switch into mSettings and saves. color and font_size are not read from views
     * here; the caller must have set them on mSettings before this runs.
     */
    private fun updateStoredSettings() {
        // Each checked switch is stored as 1 and each unchecked switch as 0 through the
        // Boolean.toInt extension above.
        mSettings.readers_mode = mReadersModeSwitch!!.isChecked.toInt()
        mSettings.red_letter = mRedLetterSwitch!!.isChecked.toInt()
        mSettings.justified_text = mJustifiedTextSwitch!!.isChecked.toInt()
        mSettings.book_illustrations = mBookIllustrationsSwitch!!.isChecked.toInt()
        mSettings.one_verse_per_line = mOneVersePerLineSwitch!!.isChecked.toInt()
        mSettings.vertical_scrolling = mVerticalScrollingSwitch!!.isChecked.toInt()
        mSettings.woc = binding.wocSettingsSwitch.isChecked.toInt()
        mSettings.footnote = binding.footnoteSettingsSwitch.isChecked.toInt()
        mSettings.crossref = binding.crossrefSettingsSwitch.isChecked.toInt()
        mSettings.headings = binding.headingsSettingsSwitch.isChecked.toInt()
        mSettings.copy_headings = binding.copyHeadingsSettingsSwitch.isChecked.toInt()
        mSettings.copy_verse_numbers = binding.copyVerseNumbersSettingsSwitch.isChecked.toInt()
        mSettings.verse_numbers = binding.verseNumbersSettingsSwitch.isChecked.toInt()
        // This flag stays a Boolean, matching how onCreate reads it.
        mSettings.library_download_images = binding.downloadImagesSettingsSwitch.isChecked

        // Saves mSettings with every field set above, plus the colour and font size already held
        // on the object.
        mSettings.save()
    }
}
