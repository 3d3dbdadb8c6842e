/*
 * Looks up a locally stored artist once by slug, suspending until done; a null slug goes to the
 * repository unchanged.
 */
package com.lanmetra.esv.audio.domain.interactor.artists

import com.lanmetra.esv.audio.data.music.MusicArtistRepository
import com.lanmetra.esv.audio.domain.model.MusicArtist
import javax.inject.Inject

class GetMusicArtistUseCase @Inject constructor(
    private val repo: MusicArtistRepository
) {
    suspend operator fun invoke(slug: String?) : MusicArtist? {
        return repo.getLocalMusicArtistIfExists(slug)
    }
}
