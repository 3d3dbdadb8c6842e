/*
 * Turns the saved preferred-artist slug into an artist flow, falling back to the default artist
 * where needed.
 */
package com.lanmetra.esv.audio.domain.interactor.artists

import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.audio.data.music.MusicArtistRepository
import com.lanmetra.esv.audio.domain.model.MusicArtist
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPreferredMusicArtistUseCase @Inject constructor(
    private val audioSettings: AudioSettings,
    private val repo: MusicArtistRepository
) {
    operator fun invoke(): Flow<MusicArtist> {
        return audioSettings.preferredArtist.map { slug ->
            val artist = repo.getLocalMusicArtistIfExists(slug) ?: MusicArtist.DEFAULT
            // An unknown slug or an artist without access both yield MusicArtist.DEFAULT, and
            // DEFAULT itself is never checked, so the flow always emits an artist.
            if (!artist.hasAccess) { MusicArtist.DEFAULT } else { artist }
        }
    }
}
