/*
 * Supplies a Dagger binding for BibleTextCopyHelper, building it from five injected dependencies:
 * a reference navigator, copy settings, a verse data source, a formatted text source and a
 * Context.
 */
package com.lanmetra.esv.bible.screen.di

import android.content.Context

import com.lanmetra.esv.bible.data.BibleVerseDataSource
import com.lanmetra.esv.bible.screen.copying.BibleTextCopyHelper
import com.lanmetra.esv.bible.ui.data.FormattedBibleTextSource
import com.lanmetra.esv.bibleref.utils.BibleRefNavigator
import com.lanmetra.esv.settings.CopySettings

import dagger.Module
import dagger.Provides

@Module
object BibleTextScreenModule {
    /**
     * With no scope annotation, Dagger calls this on every injection request, so each consumer
     * gets its own helper.
     */
    @Provides
    fun provideBibleTextCopyHelper(
        bibleRefNavigator: BibleRefNavigator,
        copySettings: CopySettings,
        bibleVerseDataSource: BibleVerseDataSource,
        formattedBibleTextSource: FormattedBibleTextSource,
        context: Context
    ): BibleTextCopyHelper {
        // The arguments follow the constructor's order rather than this method's parameter order,
        // so copySettings comes before bibleRefNavigator.
        return BibleTextCopyHelper(
            copySettings,
            bibleRefNavigator,
            bibleVerseDataSource,
            formattedBibleTextSource,
            context
        )
    }
}
