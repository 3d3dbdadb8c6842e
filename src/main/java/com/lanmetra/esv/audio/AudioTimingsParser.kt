/*
 * Turns ExoPlayer track metadata into AudioTiming values, one per ID3 chapter frame whose chapter
 * ID parses as a Bible reference. extractTimings walks to the first format of the first track
 * group and hands its metadata to extractTimingsDataFromMetadata; any missing step yields an empty
 * list.
 */
package com.lanmetra.esv.audio

import com.telvebex.bibleref.BibleRef
import com.telvebex.logging.CedarLog
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.source.TrackGroupArray
import com.lanmetra.esv.audio.domain.model.AudioTiming

/** Parses the audio timing data. */
object AudioTimingsParser {

    /** Pulls the chapter timings from the metadata of the first track. */
    fun extractTimings(trackGroups: TrackGroupArray) : List<AudioTiming> {
        // Each takeIf stops at an empty array or group, so getFormat(0) is only reached when index
        // 0 exists, and a null at any step falls through to listOf().
        return trackGroups.takeIf { it.length > 0  }
                ?.let { it[0] }
                ?.takeIf { it.length > 0 }
                ?.getFormat(0)
                ?.let { extractTimingsDataFromMetadata(it.metadata) }
                ?.also {
                    if (it.isNotEmpty()) {
                        CedarLog.d("esv-audio-player", "Parsed timings for ${it[0].ref.humanReadableChapter}")
                    }
                }
            ?: listOf()
    }

    fun extractTimingsDataFromMetadata(trackMetadata: Metadata?): List<AudioTiming> {
        // Frames are kept in metadata order, and a null argument returns this list empty.
        val result = mutableListOf<AudioTiming>()
        if (trackMetadata != null) {

            // iterate through all the metadata
            for (i in 0 until trackMetadata.length()) {
                val entry = trackMetadata.get(i)

                // only include chapter frames
                if (entry is ChapterFrame) {
                    // A frame whose ID BibleRef rejects is logged and skipped, so one bad frame
                    // does not drop the others.
                    try {
                        result.add(
                            AudioTiming(
                                BibleRef.fromVerseId(entry.chapterId),
                                entry.startTimeMs.toLong()
                            )
                        )
                    } catch (e: IllegalArgumentException) {
                        // occurs when some unrecognized chapter ID is supplied.
                        CedarLog.e(e)
                    }
                }
            }
        }

        return result
    }
}
