/*
 * Builds audio stream URIs of the form base/voice/quality/reference. The reference is either a
 * readable chapter name or a start-end verse id range, and append-silence=true is always added as
 * a query.
 */
package com.lanmetra.esv.audio

import android.net.Uri
import com.lanmetra.esv.models.BibleRef
import com.lanmetra.esv.models.BibleRefRange
import com.lanmetra.esv.utils.BibleRefUtils

/**
 * Because this is a getter, every call reads BaseUrls.audio again instead of keeping a value
 * captured once.
 */
val AUDIO_URL_BASE: String get() = com.lanmetra.esv.remote.BaseUrls.audio

fun getChapterAudioUrlForBibleRef(
    ref: BibleRef,
    qualitySlug: String,
    voiceSlug: String
): Uri {
    val chapterString = BibleRefUtils.getHumanReadableChapter(ref)
    return getAudioUrlForReference(chapterString, qualitySlug, voiceSlug)
}

fun getAudioUrlForBibleRefRange(
    refRange: BibleRefRange,
    qualitySlug: String,
    voiceSlug: String
): Uri {
    val rangeString = "${refRange.start.verseId}-${refRange.end.verseId}"
    return getAudioUrlForReference(rangeString, qualitySlug, voiceSlug)
}

fun getAudioUrlForReference(
    refString: String,
    qualitySlug: String,
    voiceSlug: String
): Uri {
    return Uri.parse("$AUDIO_URL_BASE/$voiceSlug/$qualitySlug/$refString?append-silence=true")
}
