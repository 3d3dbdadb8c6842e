/*
 * Builds audio stream URIs as base/voice/quality/reference with append-silence=true; both internal
 * methods differ only in the reference segment they pass to the shared private builder.
 */
package com.lanmetra.esv.audio

import android.net.Uri
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.audio.di.AudioBaseUrlProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioUrlProvider @Inject constructor(private val baseUrlProvider: AudioBaseUrlProvider) {
    internal fun getChapterAudioUrlForBibleRef(ref: BibleRef, qualitySlug: String, voiceSlug: String): Uri {
        return getAudioUrlForReference(ref.humanReadableChapter, qualitySlug, voiceSlug)
    }

    internal fun getAudioUrlForBibleRefRange(refRange: BibleRefRange, qualitySlug: String, voiceSlug: String): Uri {
        // The range segment is the start and end verse IDs joined as start-end, rather than a
        // readable chapter name.
        return getAudioUrlForReference("${refRange.start.verseId}-${refRange.end.verseId}", qualitySlug, voiceSlug)
    }

    private fun getAudioUrlForReference(refString: String, qualitySlug: String, voiceSlug: String): Uri {
        return Uri.parse("${baseUrlProvider.getBaseAudioUrl()}/$voiceSlug/$qualitySlug/$refString?append-silence=true")
    }
}
