/*
 * Hands a slug to the repository and returns its flow for the matching locally stored artist,
 * which may emit null.
 */
package com.lanmetra.esv.audio.domain.interactor.artists

import com.lanmetra.esv.audio.data.music.MusicArtistRepository
import com.lanmetra.esv.audio.domain.model.MusicArtist
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMusicArtistFlowUseCase @Inject constructor(
    private val repo: MusicArtistRepository
) {
    operator fun invoke(slug: String) : Flow<MusicArtist?> {
        return repo.getLocalMusicArtistFlowIfExists(slug)
    }
}
