/*
 * Passes the repository's local music artist stream straight to callers.
 */
package com.lanmetra.esv.audio.domain.interactor.artists

import com.lanmetra.esv.audio.data.music.MusicArtistRepository
import com.lanmetra.esv.audio.domain.model.MusicArtist
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAllMusicArtistFlowUseCase @Inject constructor(
    private val repo: MusicArtistRepository
) {
    operator fun invoke() : Flow<List<MusicArtist>> {
        // Reads a repository property and applies no access filter, unlike GetMusicArtistsUseCase.
        return repo.localMusicArtistsFlow
    }
}
