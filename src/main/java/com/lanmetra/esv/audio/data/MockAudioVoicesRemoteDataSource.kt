/*
 * Stands in for the remote voice source with fixed in-memory data. Each call builds the same two
 * voices and names the second one as the default. There is no network access and no failure path,
 * so code that syncs voices always gets the same predictable input.
 */
package com.lanmetra.esv.audio.data

import com.lanmetra.esv.audio.domain.model.AudioVoice

class MockAudioVoicesRemoteDataSource : AudioVoicesRemoteDataSource {
    override suspend fun getAudioVoices(): RemoteAudioVoicesData {
        // Only the second voice has its final constructor flag set to true; the first has it
        // false.
        val voices: List<AudioVoice> = listOf(
            AudioVoice(
                "kristyn-getty",
                "Kristyn Getty",
                "https://cdn.example/staging/voices/readers/kristyn-getty.png",
                "<p>Kristyn Getty is an award-winning singer and songwriter, and she and her husband, Keith, are well-known around the world for hymns such as “In Christ Alone” and “The Power of the Cross.” Originally from Northern Ireland, Kristyn and her husband currently live in Nashville, Tennessee with their four daughters.</p>",
                "Northern Ireland",
                "https://cdn.example/staging/voices/countries/UK_1mv5VOM.png",
                false
            ),
            AudioVoice(
                "david-cochran-heath",
                "David Cochran Heath",
                "https://cdn.example/staging/voices/readers/david-cochran-heath.png",
                "<p>David Cochran Heath has worked in radio and theater for thirty-five years and has narrated over 140 audiobooks, including multiple audio Bibles. David and his wife reside in California.</p>",
                "USA",
                "https://cdn.example/staging/voices/countries/USAMV41WHt.png",
                true
            )
        )

        // The default is the second voice's slug, so it matches an entry in the returned list.
        return RemoteAudioVoicesData(
            voices,
            "david-cochran-heath"
        )
    }
}
