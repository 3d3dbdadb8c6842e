/*
 * Saves the chosen artist's slug as the preferred artist in the audio settings.
 */
package com.lanmetra.esv.audio.domain.interactor.artists

import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.audio.domain.model.MusicArtist
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetPreferredMusicArtistUseCase @Inject constructor(
    private val audioSettings: AudioSettings
) {
    operator fun invoke(artist: MusicArtist) {
        // The write runs in GlobalScope on the IO dispatcher, so invoke returns before it finishes
        // and reports no result or error.
        GlobalScope.launch(Dispatchers.IO) {
            audioSettings.setPreferredArtist(artist.slug)
        }
    }
}
