/*
 * Feeds ExoPlayer track metadata to AudioTimingsParser and checks the verse start times it
 * returns. Only ChapterFrame entries whose id parses as a verse become AudioTiming values, each
 * with the frame's start time. The null and empty inputs check that both entry points return an
 * empty list.
 */
package com.lanmetra.esv.audio

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.lanmetra.esv.audio.domain.model.AudioTiming
import com.telvebex.bibleref.BibleRef
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The verse timings the player reads from a chapter's ID3 chapter frames. */
@RunWith(RobolectricTestRunner::class)
class AudioTimingsParserTest {

    /**
     * Each frame runs one second from startMs, has start and end offsets of 0 and no sub-frames;
     * only the id and start time are checked.
     */
    private fun chapter(id: String, startMs: Int) = ChapterFrame(id, startMs, startMs + 1000, 0, 0, arrayOf())

    @Test
    fun readsVerseStartsFromChapterFramesOfTheFirstTrack() {
        val metadata = Metadata(
            chapter("43003016", 0),
            TextInformationFrame("TIT2", null, "John 3"),
            chapter("not-a-verse", 500),
            chapter("43003017", 4200),
        )
        // One track group holding one format whose metadata is the list above.
        val tracks = TrackGroupArray(TrackGroup(Format.Builder().setMetadata(metadata).build()))

        // Other frames and unknown ids are skipped; the order of the file is kept.
        assertEquals(
            listOf(AudioTiming(BibleRef(43, 3, 16), 0), AudioTiming(BibleRef(43, 3, 17), 4200)),
            AudioTimingsParser.extractTimings(tracks),
        )
        // A file without tracks or metadata gives no timings.
        assertEquals(emptyList<AudioTiming>(), AudioTimingsParser.extractTimings(TrackGroupArray()))
        assertEquals(emptyList<AudioTiming>(), AudioTimingsParser.extractTimingsDataFromMetadata(null))
    }
}
