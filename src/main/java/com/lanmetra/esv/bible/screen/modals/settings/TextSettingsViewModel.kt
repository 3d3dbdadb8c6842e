/*
 * Holds the settings for a text settings screen as StateFlows and writes the user's changes back
 * to storage. Display settings are read from a DisplaySettings DataStore. Each field is mapped out
 * of its data flow and collected eagerly in viewModelScope, with a default value until the store
 * first emits. Display changes go through updateDisplaySetting, which launches an IO coroutine
 * that rebuilds the stored settings with one builder setter applied. Copy and library toggles call
 * their own stores the same way. Most setters log an analytics event right after launching the
 * write, so the event is sent before the stored value changes.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanmetra.esv.analytics.Analytics
import com.lanmetra.esv.analytics.FontSize
import com.lanmetra.esv.analytics.Setting
import com.lanmetra.esv.settings.CopySettings
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.settings.DisplaySettings.Builder
import com.lanmetra.esv.settings.DisplaySettings.LineHeight
import com.lanmetra.esv.settings.DisplaySettings.Theme
import com.lanmetra.esv.settings.LibrarySettings
import com.lanmetra.esv.ui.TelvebexFont
import com.lanmetra.esv.ui.DefaultSettings
import com.lanmetra.esv.ui.getDisplaySettingsDatastore

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The application Context is used only to obtain the display settings DataStore. Copy and library
 * settings come from the injected stores.
 */
class TextSettingsViewModel @Inject constructor(
    @ApplicationContext appContext: Context,
    private val copySettings: CopySettings,
    private val librarySettings: LibrarySettings,
) : ViewModel() {

    private companion object {
        /**
         * Both bounds are inclusive in the range checks below, and they match the smallest and
         * largest cases mapped in changeFontSize.
         */
        private const val MIN_FONT_SIZE = 18f
        private const val MAX_FONT_SIZE = 30f
    }

    /**
     * This store is the single source for every display flow below. All display writes go through
     * updateData on it.
     */
    private val displaySettings: DataStore<DisplaySettings> = appContext.getDisplaySettingsDatastore()
    val theme: StateFlow<Theme> = displaySettings.data.map { it.theme }.asStateFlow(DefaultSettings.theme)
    /**
     * The value 24f is shown only until the DataStore delivers its first value.
     */
    val fontSize: StateFlow<Float> = displaySettings.data.map { it.fontSize }.asStateFlow(24f)
    /**
     * A stored name that matches no TelvebexFont falls back to the default font instead of
     * failing.
     */
    val font: StateFlow<TelvebexFont> = displaySettings.data.map { settings ->
        // The font is stored by its display name
        TelvebexFont.values().firstOrNull { it.displayName() == settings.font } ?: DefaultSettings.font
    }.asStateFlow(DefaultSettings.font)
    /**
     * Derived from the fontSize StateFlow rather than the store, so it starts false and follows
     * fontSize. For example, a stored 18f makes it true.
     */
    val isMinFontSize: StateFlow<Boolean> = fontSize.map { it <= MIN_FONT_SIZE }.asStateFlow(false)
    val isMaxFontSize: StateFlow<Boolean> = fontSize.map { it >= MAX_FONT_SIZE }.asStateFlow(false)
    val lineHeight: StateFlow<LineHeight> = displaySettings.data.map { it.lineHeight }.asStateFlow(DefaultSettings.lineHeight)
    val isRedLetter: StateFlow<Boolean> = displaySettings.data.map { it.redLetter }.asStateFlow(false)
    val showHeadings: StateFlow<Boolean> = displaySettings.data.map { it.showHeadings }.asStateFlow(true)
    val showVerseNumbers: StateFlow<Boolean> = displaySettings.data.map { it.showVerseNumbers }.asStateFlow(true)
    val showFootnotes: StateFlow<Boolean> = displaySettings.data.map { it.showFootnotes }.asStateFlow(true)
    val showPersonalNotes: StateFlow<Boolean> = displaySettings.data.map { it.showPersonalNotes }.asStateFlow(true)
    val showCrossrefs: StateFlow<Boolean> = displaySettings.data.map { it.showCrossrefs }.asStateFlow(true)
    val showBookIllustrations: StateFlow<Boolean> = displaySettings.data.map { it.showBookIllustrations }.asStateFlow(true)
    val justifiedText: StateFlow<Boolean> = displaySettings.data.map { it.justifiedText }.asStateFlow(false)
    val oneVersePerLine: StateFlow<Boolean> = displaySettings.data.map { it.oneVersePerLine }.asStateFlow(false)
    /**
     * Each of these exposes a flow from CopySettings or LibrarySettings with the given default.
     * The element type is inferred from what those properties emit.
     */
    val retainHeadings = copySettings.retainHeadings.asStateFlow(true)
    val retainVerseNumbers = copySettings.retainVerseNumbers.asStateFlow(true)
    val retainFootnotes = copySettings.retainFootnotes.asStateFlow(true)
    val retainCrossrefs = copySettings.retainCrossrefs.asStateFlow(true)
    val downloadImages = librarySettings.downloadImages.asStateFlow(true)

    fun changeTheme(theme: Theme) {
        updateDisplaySetting(Builder::setTheme, theme)
        Analytics.logChangeSetting(Setting.Theme, theme.name)
    }

    fun decreaseFontSize() {
        // Steps by 2 from the current state value and saves only results inside 18..30. For
        // example, 20 becomes 18 and is saved, while 18 would become 16, so nothing happens.
        val fontSize = this.fontSize.value - 2
        if (fontSize in MIN_FONT_SIZE..MAX_FONT_SIZE) changeFontSize(fontSize)
    }

    fun increaseFontSize() {
        // For example, 28 becomes 30 and is saved, while 30 would become 32, so nothing is written
        // or logged.
        val fontSize = this.fontSize.value + 2
        if (fontSize in MIN_FONT_SIZE..MAX_FONT_SIZE) changeFontSize(fontSize)
    }

    private fun changeFontSize(fontSize: Float) {
        updateDisplaySetting(Builder::setFontSize, fontSize)

        // Exact float matches decide the analytics bucket. A stored size off the even steps, such
        // as 23f, is logged as M.
        val fontSizeEnum = when (fontSize) {
            18f -> FontSize.XS
            20f -> FontSize.S
            22f -> FontSize.M
            24f -> FontSize.L
            26f -> FontSize.XL
            28f -> FontSize.XXL
            30f -> FontSize.XXXL
            else -> FontSize.M
        }
        Analytics.logChangeFontSize(fontSizeEnum)
    }

    fun changeFont(font: TelvebexFont) {
        // The font is stored as its display name, which the font flow matches back to a
        // TelvebexFont.
        updateDisplaySetting(Builder::setFont, font.displayName())
        Analytics.logChangeSetting(Setting.Font, font.displayName())
    }

    // Cycles Small -> Medium -> Large -> Small
    fun onTapChangeLineHeight() = changeLineHeight(
        when (lineHeight.value) {
            // Any line height other than these three moves to Medium.
            LineHeight.Small -> LineHeight.Medium
            LineHeight.Medium -> LineHeight.Large
            LineHeight.Large -> LineHeight.Small
            else -> LineHeight.Medium
        }
    )

    private fun changeLineHeight(lineHeight: LineHeight) {
        updateDisplaySetting(Builder::setLineHeight, lineHeight)
        Analytics.logChangeSetting(Setting.LineHeight, lineHeight.name)
    }

    fun setRedLetter(enabled: Boolean) {
        updateDisplaySetting(Builder::setRedLetter, enabled)
        Analytics.logChangeSetting(Setting.WordsOfChristRed, enabled)
    }

    fun setShowHeadings(enabled: Boolean) {
        updateDisplaySetting(Builder::setShowHeadings, enabled)
        Analytics.logChangeSetting(Setting.Headings, enabled)
    }

    fun setShowVerseNumbers(enabled: Boolean) {
        updateDisplaySetting(Builder::setShowVerseNumbers, enabled)
        Analytics.logChangeSetting(Setting.VerseNumbers, enabled)
    }

    fun setShowFootnotes(enabled: Boolean) {
        updateDisplaySetting(Builder::setShowFootnotes, enabled)
        Analytics.logChangeSetting(Setting.Footnotes, enabled)
    }

    /**
     * Unlike the other display toggles, this one logs no analytics event.
     */
    fun setShowPersonalNotes(enabled: Boolean) {
        updateDisplaySetting(Builder::setShowPersonalNotes, enabled)
    }

    fun setShowCrossrefs(enabled: Boolean) {
        updateDisplaySetting(Builder::setShowCrossrefs, enabled)
        Analytics.logChangeSetting(Setting.CrossReferences, enabled)
    }

    fun setShowBookIllustrations(enabled: Boolean) {
        updateDisplaySetting(Builder::setShowBookIllustrations, enabled)
        Analytics.logChangeSetting(Setting.BookIllustrations, enabled)
    }

    fun setShowOneVersePerLine(enabled: Boolean) {
        updateDisplaySetting(Builder::setOneVersePerLine, enabled)
        Analytics.logChangeSetting(Setting.StartVerseOnNewLine, enabled)
    }

    fun setJustifiedText(enabled: Boolean) {
        updateDisplaySetting(Builder::setJustifiedText, enabled)
        Analytics.logChangeSetting(Setting.JustifiedText, enabled)
    }

    /**
     * Here function is a Builder extension such as Builder::setTheme. toBuilder starts from the
     * settings passed in by updateData, so only the one field changes and the others keep their
     * stored values. The call returns at once, and the new value reaches the StateFlows only after
     * the DataStore emits it.
     */
    private fun <T> updateDisplaySetting(
        function: Builder.(T) -> Builder,
        value: T,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            displaySettings.updateData { it.toBuilder().function(value).build() }
        }
    }

    fun setRetainHeadings(enabled: Boolean) {
        // CopySettings persists the write on the IO dispatcher. The analytics call on the next
        // line does not wait for it.
        viewModelScope.launch(Dispatchers.IO) { copySettings.setRetainHeadings(enabled) }
        Analytics.logChangeSetting(Setting.CopyHeadings, enabled)
    }

    fun setRetainVerseNumbers(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { copySettings.setRetainVerseNumbers(enabled) }
        Analytics.logChangeSetting(Setting.CopyVerseNumbers, enabled)
    }

    fun setRetainFootnotes(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { copySettings.setRetainFootnotes(enabled) }
        Analytics.logChangeSetting(Setting.CopyFootnotes, enabled)
    }

    fun setRetainCrossrefs(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { copySettings.setRetainCrossrefs(enabled) }
        Analytics.logChangeSetting(Setting.CopyCrossReferences, enabled)
    }

    fun setDownloadImages(enabled: Boolean) {
        // This writes through LibrarySettings, not the display DataStore, and shares its
        // launch-then-log order with the copy setters.
        viewModelScope.launch(Dispatchers.IO) { librarySettings.setDownloadImages(enabled) }
        Analytics.logChangeSetting(Setting.LibraryDownloadImages, enabled)
    }

    /**
     * Eagerly starts collecting when the ViewModel is built and keeps collecting until
     * viewModelScope is cancelled. The value property returns defaultValue until the first
     * emission.
     */
    private fun <T: Any?> Flow<T>.asStateFlow(defaultValue: T) =
        stateIn(viewModelScope, SharingStarted.Eagerly, defaultValue)
}
