/*
 * Streams the repository's music artists, keeping only those the user can reach.
 */
package com.lanmetra.esv.audio.domain.interactor.artists

import com.lanmetra.esv.audio.data.music.MusicArtistRepository
import com.lanmetra.esv.audio.domain.model.MusicArtist
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetMusicArtistsUseCase @Inject constructor(
    private val repo: MusicArtistRepository
) {
    operator fun invoke() : Flow<List<MusicArtist>> {
        // Keeps an artist if hasAccess or inSubscription is true, so [A(true,false),
        // B(false,false)] becomes [A].
        return repo.musicArtists.map { art ->
            art.filter { it.hasAccess || it.inSubscription }
        }
    }
}
