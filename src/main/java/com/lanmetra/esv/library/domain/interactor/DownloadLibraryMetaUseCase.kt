/*
 * Asks the repository for the library items on the caller's thread, ignoring any return value.
 */
package com.lanmetra.esv.library.domain.interactor

import com.lanmetra.esv.library.data.LibraryRepository

import javax.inject.Inject

class DownloadLibraryMetaUseCase @Inject constructor(
  private val repo: LibraryRepository
) {
  operator fun invoke() {
    repo.getLibraryItems()
  }
}
