/*
 * Immutable value pairing a Bible reference range with a duration in whole seconds.
 */
package com.lanmetra.esv.playlists.domain.model

import com.telvebex.bibleref.BibleRefRange

data class PlaylistTrack(
    val range: BibleRefRange,
    val durationSecs: Int,
)
