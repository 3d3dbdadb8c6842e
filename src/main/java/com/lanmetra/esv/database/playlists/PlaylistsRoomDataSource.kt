/*
 * Turns playlist data to and from Room entities through one DAO. Each read method combines several
 * DAO flows and joins their rows in memory by slug, so the result emits again whenever any of
 * those source flows emits. Each write method first builds all rows in memory from the input
 * models. Then, for each table, it deletes every existing row and inserts the new ones, which
 * replaces the stored set instead of merging into it. Link rows (tracks, playlists in themes and
 * groups, suggestions, themes in sections) store their position in the input list as an index.
 */
package com.lanmetra.esv.database.playlists

import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.playlists.data.PlaylistGroupData
import com.lanmetra.esv.playlists.data.PlaylistThemeData
import com.lanmetra.esv.playlists.data.PlaylistThemeSectionsData
import com.lanmetra.esv.playlists.data.PlaylistsLocalDataSource
import com.lanmetra.esv.playlists.domain.model.Playlist
import com.lanmetra.esv.playlists.domain.model.PlaylistGroup
import com.lanmetra.esv.playlists.domain.model.PlaylistTheme
import com.lanmetra.esv.playlists.domain.model.PlaylistTrack

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class PlaylistsRoomDataSource @Inject constructor(
    private val playlistsDao: PlaylistsDao
) : PlaylistsLocalDataSource {

    /**
     * Every playlist gets the same full track list and keeps only the tracks whose playlistSlug
     * equals its slug. The matching work therefore grows with the number of playlists times the
     * number of tracks.
     */
    override fun getPlaylists(): Flow<List<Playlist>> {
        return combine(
            playlistsDao.getPlaylistsFlow(),
            playlistsDao.getPlaylistTracksFlow()
        ) { playlistEntities, trackEntities -> playlistEntities.toModels(trackEntities) }
    }

    /**
     * If no playlist with this slug exists, the lambda yields null and filterNotNull drops that
     * emission. The returned flow then stays silent until such a row appears; it never emits null.
     * Null entries in the track list are removed before mapping.
     */
    override fun getPlaylist(slug: String): Flow<Playlist> {
        return combine(
            playlistsDao.getPlaylistFlow(slug),
            playlistsDao.getPlaylistTracksFlow(slug)
        ) { playlistEntity, trackEntities ->  playlistEntity?.toModel(trackEntities.filterNotNull()) }
            .filterNotNull()
    }

    /**
     * Each theme takes the link rows with its slug and resolves each one to a stored playlist by
     * playlistSlug. A link naming a slug with no playlist row is dropped by mapNotNull. For
     * example, links p1, missing, p2 give a theme holding p1 and p2, in the order the DAO returned
     * the links.
     */
    override fun getPlaylistsThemes(): Flow<List<PlaylistTheme>> {
        return combine(
            playlistsDao.getPlaylistThemesFlow(),
            playlistsDao.getPlaylistsForThemeFlow(),
            playlistsDao.getPlaylistsFlow(),
            playlistsDao.getPlaylistTracksFlow()
        ) { themesEntities, playlistInThemeEntities, playlistEntities, trackEntities ->
            themesEntities.map { theme ->
                PlaylistTheme(
                    slug = theme.slug,
                    title = theme.title,
                    playlists = playlistInThemeEntities
                        .filter { it.themeSlug == theme.slug }
                        .mapNotNull { playlistEntityInTheme ->
                            playlistEntities
                                .firstOrNull { it.slug == playlistEntityInTheme.playlistSlug }
                                ?.toModel(trackEntities)
                        }
                )
            }
        }
    }

    /**
     * Resolves groups the same way as themes. Link rows match on groupSlug, and links to absent
     * playlists are skipped. A group with no matching links gets an empty playlist list.
     */
    override fun getPlaylistsGroups(): Flow<List<PlaylistGroup>> {
        return combine(
            playlistsDao.getPlaylistGroupsFlow(),
            playlistsDao.getPlaylistsInGroupFlow(),
            playlistsDao.getPlaylistsFlow(),
            playlistsDao.getPlaylistTracksFlow()
        ) { playlistGroupEntities, playlistInGroupEntity, playlistsEntities, playlistTrackEntities ->
            playlistGroupEntities.map { playlistGroupEntity ->
                PlaylistGroup(
                    slug = playlistGroupEntity.slug,
                    title = playlistGroupEntity.title,
                    playlists = playlistInGroupEntity
                        .filter { it.groupSlug == playlistGroupEntity.slug }
                        .mapNotNull { playListInGroupEntity ->
                            playlistsEntities
                                .firstOrNull { it.slug == playListInGroupEntity.playlistSlug }
                                ?.toModel(playlistTrackEntities)
                        }
                )
            }
        }
    }

    /**
     * The Kotlin filter on groupSlug keeps only links for the requested group, whatever rows the
     * flow delivers. Links whose playlist is not stored are skipped.
     */
    override fun getPlaylistsInGroup(groupSlug: String): Flow<List<Playlist>> {
        return combine(
            playlistsDao.getPlaylistsInGroupFlow(groupSlug),
            playlistsDao.getPlaylistsFlow(),
            playlistsDao.getPlaylistTracksFlow()
        ) { playlistsInGroup, playlistsEntities, playlistTrackEntities ->
            playlistsInGroup
                .filter { it.groupSlug == groupSlug }
                .mapNotNull { playlistInGroup ->
                    playlistsEntities
                        .firstOrNull { it.slug == playlistInGroup.playlistSlug }
                        ?.toModel(playlistTrackEntities)
                }
        }
    }

    /**
     * Mirrors getPlaylistsInGroup, matching links on themeSlug instead of groupSlug.
     */
    override fun getPlaylistsForTheme(themeSlug: String): Flow<List<Playlist>> {
        return combine(
            playlistsDao.getPlaylistsForThemeFlow(themeSlug),
            playlistsDao.getPlaylistsFlow(),
            playlistsDao.getPlaylistTracksFlow()
        ) { playlistsInTheme, playlistsEntities, playlistTrackEntities ->
            playlistsInTheme
                .filter { it.themeSlug == themeSlug }
                .mapNotNull { playlistInTheme ->
                    playlistsEntities
                        .firstOrNull { it.slug == playlistInTheme.playlistSlug }
                        ?.toModel(playlistTrackEntities)
                }
        }
    }

    /**
     * Themes stay as plain slugs here and are not resolved to theme models. A section with no link
     * rows gets an empty themes list.
     */
    override fun getPlaylistsThemeSections(): Flow<List<PlaylistThemeSectionsData>> {
        return combine(
            playlistsDao.getPlaylistThemeSectionsFlow(),
            playlistsDao.getPlaylistThemesInSectionsFlow()
        ) { themeSectionEntities, themesInSectionEntities ->
            themeSectionEntities.map { themeSection ->
                PlaylistThemeSectionsData(
                    slug = themeSection.slug,
                    title = themeSection.title,
                    themes = themesInSectionEntities
                        .filter { it.themeSectionSlug == themeSection.slug }
                        .map { it.themeSlug }
                )
            }
        }
    }

    /**
     * Suggestion rows are resolved to playlists in the order the DAO returns them. A suggested
     * slug with no playlist row is left out, so the result can be shorter than the stored
     * suggestions.
     */
    override fun getSuggestedPlaylists(): Flow<List<Playlist>> {
        return combine(
            playlistsDao.getSuggestedPlaylistsFlow(),
            playlistsDao.getPlaylistsFlow(),
            playlistsDao.getPlaylistTracksFlow()
        ) { suggestedPlaylistEntities, playlistEntities, trackEntities ->
            suggestedPlaylistEntities
                .mapNotNull { suggestedPlaylistEntity ->
                    playlistEntities
                        .firstOrNull { it.slug == suggestedPlaylistEntity.playlistSlug }
                        ?.toModel(trackEntities)
                }
        }
    }

    /**
     * Builds every playlist row and track row before touching the database, so the tables are only
     * changed after mapping has finished.
     */
    override suspend fun insertPlaylists(playlists: List<Playlist>) {
        val playlistEntities = mutableListOf<PlaylistEntity>()
        val trackEntities = mutableListOf<PlaylistTrackEntity>()
        playlists.forEach { playlist ->
            playlistEntities +=
                PlaylistEntity(
                    slug = playlist.slug,
                    title = playlist.title,
                    description = playlist.description,
                    imageUrl = playlist.imageUrl,
                    hasAccess = playlist.hasAccess,
                    inSubscription = playlist.inSubscription,
                    createdOn = playlist.createdOn,
                    updatedOn = playlist.updatedOn
                )
            // passageIndex is the track's position within its own playlist, restarting at zero for
            // each playlist. For example, two playlists with 3 and 2 tracks give indices 0, 1, 2
            // and 0, 1.
            trackEntities += playlist.tracks.mapIndexed { index, track ->
                PlaylistTrackEntity(
                    playlistSlug = playlist.slug,
                    passageIndex = index,
                    startRef = track.range.start,
                    endRef = track.range.end,
                    durationSecs = track.durationSecs
                )
            }
        }
        // Deleting before inserting replaces the whole tables, so playlists absent from the input
        // are gone afterwards; an empty input leaves both tables empty. Tracks are wiped and
        // rewritten separately, so a combined flow may emit between these calls, for instance
        // playlists whose tracks are already deleted.
        playlistsDao.deleteAllPlaylists()
        playlistsDao.insertPlaylists(playlistEntities)
        playlistsDao.deleteAllPlaylistTracks()
        playlistsDao.insertPlaylistTracks(trackEntities)
    }

    override suspend fun insertPlaylistsThemes(themes: List<PlaylistThemeData>) {
        val themeEntities = mutableListOf<PlaylistThemeEntity>()
        val playlistsInThemeEntities = mutableListOf<PlaylistInThemeEntity>()
        themes.forEach { theme ->
            themeEntities +=
                PlaylistThemeEntity(
                    slug = theme.slug,
                    title = theme.title
                )
            // playlistIndex records each slug's position within the theme's playlistSlugs list,
            // starting at zero.
            playlistsInThemeEntities += theme.playlistSlugs.mapIndexed { index, playlistSlug ->
                PlaylistInThemeEntity(
                    themeSlug = theme.slug,
                    playlistIndex = index,
                    playlistSlug = playlistSlug
                )
            }
        }
        // Replaces all themes and all theme links. A slug that appears in a link but has no
        // playlist row is still stored here; it is only skipped when read.
        playlistsDao.deleteAllThemes()
        playlistsDao.insertPlaylistThemes(themeEntities)
        playlistsDao.deleteAllPlaylistInThemeEntities()
        playlistsDao.insertPlaylistsInTheme(playlistsInThemeEntities)
    }

    override suspend fun insertPlaylistThemeSections(sections: List<PlaylistThemeSectionsData>) {
        val sectionEntities = mutableListOf<PlaylistThemeSectionEntity>()
        val sectionsInThemeEntities = mutableListOf<PlaylistThemesInSectionEntity>()
        sections.forEach { section ->
            sectionEntities +=
                PlaylistThemeSectionEntity(
                    slug = section.slug,
                    title = section.title
                )
            // themeIndex is the theme slug's position within its section's themes list.
            sectionsInThemeEntities += section.themes.mapIndexed { index, themeSlug ->
                PlaylistThemesInSectionEntity(
                    themeSectionSlug = section.slug,
                    themeIndex = index,
                    themeSlug = themeSlug
                )
            }
        }
        // Replaces all sections and section links; sections not in the input are removed.
        playlistsDao.deleteAllThemeSections()
        playlistsDao.insertThemeSections(sectionEntities)
        playlistsDao.deleteAllThemesInSections()
        playlistsDao.insertThemesInSection(sectionsInThemeEntities)
    }

    override suspend fun insertPlaylistsGroups(groups: List<PlaylistGroupData>) {
        val groupEntities = mutableListOf<PlaylistGroupEntity>()
        val playlistsInGroupEntities = mutableListOf<PlaylistInGroupEntity>()
        groups.forEach { group ->
            groupEntities +=
                PlaylistGroupEntity(
                    slug = group.slug,
                    title = group.title
                )
            // playlistIndex is the slug's position within the group's playlistSlugs list, starting
            // at zero.
            playlistsInGroupEntities += group.playlistSlugs.mapIndexed { index, playlistSlug ->
                PlaylistInGroupEntity(
                    groupSlug = group.slug,
                    playlistIndex = index,
                    playlistSlug = playlistSlug
                )
            }
        }
        // Replaces all groups and group links, following the same delete-then-insert order as the
        // other writes.
        playlistsDao.deleteAllGroups()
        playlistsDao.insertPlaylistGroups(groupEntities)
        playlistsDao.deleteAllPlaylistInGroupEntities()
        playlistsDao.insertPlaylistsInGroup(playlistsInGroupEntities)
    }

    /**
     * playlistIndex is the position in the input list, so the first suggestion gets 0. Duplicate
     * slugs become separate rows that differ only in index.
     */
    override suspend fun insertSuggestedPlaylists(playlistSlugs: List<String>) {
        val suggestedPlaylistEntities = playlistSlugs.mapIndexed { index, slug ->
            SuggestedPlaylistEntity(
                playlistSlug = slug,
                playlistIndex = index
            )
        }
        // An empty input clears all suggestions.
        playlistsDao.deleteAllSuggestedPlaylists()
        playlistsDao.insertSuggestedPlaylists(suggestedPlaylistEntities)
    }

    /**
     * Passes the same unfiltered track list to every playlist; each toModel call picks out its own
     * tracks.
     */
    private fun List<PlaylistEntity>.toModels(orphanedTracks: List<PlaylistTrackEntity>): List<Playlist> =
        map { it.toModel(orphanedTracks) }

    /**
     * Tracks keep the order of the incoming list after filtering; this mapping does not sort by
     * passageIndex. The stored start and end refs are joined back into a BibleRefRange.
     */
    private fun PlaylistEntity.toModel(orphanedTracks: List<PlaylistTrackEntity>) = Playlist(
        slug = slug,
        title = title,
        description = description,
        imageUrl = imageUrl,
        hasAccess = hasAccess,
        inSubscription = inSubscription,
        createdOn = createdOn,
        updatedOn = updatedOn,
        tracks = orphanedTracks
            .filter { it.playlistSlug == slug }
            .map {
                PlaylistTrack(
                    range = BibleRefRange(
                        start = it.startRef,
                        end = it.endRef
                    ),
                    durationSecs = it.durationSecs
                )
            }
    )
}
