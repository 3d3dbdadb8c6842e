/*
 * Declares the network side of the library. The item list comes back as one ApiResult, while study
 * content for an item arrives as a Flow of DownloadStatus updates.
 */
package com.lanmetra.esv.library.data

import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.DownloadStatus
import com.lanmetra.esv.library.domain.model.LibraryContent
import com.lanmetra.esv.library.domain.model.LibraryItem

import kotlinx.coroutines.flow.Flow

interface LibraryRemoteDataSource {
    suspend fun getLibraryItems(): ApiResult<List<LibraryItem>>
    suspend fun getLibraryStudyContent(libraryItem: LibraryItem): Flow<DownloadStatus<List<LibraryContent>>>
}
