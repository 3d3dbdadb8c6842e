/*
 * Persists one BibleRef as its verse id string in a private SharedPreferences file and rebuilds
 * the BibleRef from that string on load. save switches to the IO dispatcher before writing, while
 * load reads synchronously on the caller's thread.
 */
package com.lanmetra.esv.settings

import android.content.Context
import android.content.SharedPreferences
import com.telvebex.bibleref.BibleRef
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class BibleRefPref @Inject constructor(@ApplicationContext appContext: Context) {

  private val prefs: SharedPreferences =
      appContext.getSharedPreferences(BIBLE_REF_PREFS_FILE_NAME, Context.MODE_PRIVATE)

  suspend fun save(bibleRef: BibleRef) {
    coroutineScope {
      withContext(Dispatchers.IO) {
        prefs.edit().putString(BIBLE_REF_PREF_KEY, bibleRef.verseId).apply()
      }
    }
  }

  fun load(): BibleRef {
    // When no verse id has been saved, the fixed default stands in, so load never returns null.
    val verseId = prefs.getString(BIBLE_REF_PREF_KEY, "01001001") ?: "01001001"
    return BibleRef.fromVerseId(verseId)
  }

  companion object {
    private const val BIBLE_REF_PREFS_FILE_NAME = "bible_ref_pref"
    private const val BIBLE_REF_PREF_KEY = "bible_ref"
  }
}
