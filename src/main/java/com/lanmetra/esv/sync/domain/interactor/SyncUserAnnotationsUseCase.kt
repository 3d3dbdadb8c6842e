/*
 * Runs one pass of annotation sync. It loads locally changed annotations first. If there are any,
 * it passes favorites, notes, the red, blue and gold bookmarks, and highlights to ApiManager along
 * with the app context and database client. Otherwise it runs the server-to-local sync instead.
 */
package com.lanmetra.esv.sync.domain.interactor

import android.content.Context

import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.sync.ApiManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class SyncUserAnnotationsUseCase @Inject constructor(
    private val getDirtyAnnotations: GetDirtyAnnotationsUseCase,
    private val syncAnnotationsFromServer: SyncUserAnnotationsFromServerUseCase,
    private val dbClient: DatabaseClient,
    private val apiManager: ApiManager,
    @ApplicationContext private val appContext: Context
) {

    suspend operator fun invoke() {
        val userAnnotations = getDirtyAnnotations()
        // The two branches exclude each other, so a pass that uploads local changes does not also
        // call the server-only sync.
        if (userAnnotations.hasAnyAnnotations) {
            syncAnnotations(userAnnotations)
        } else {
            syncAnnotationsFromServer()
        }
    }

    private fun syncAnnotations(userAnnotations: GetDirtyAnnotationsUseCase.UserAnnotations) {
        apiManager.updateLocalAndServerData(
            appContext,
            userAnnotations.favorites,
            userAnnotations.notes,
            userAnnotations.redBookmark,
            userAnnotations.blueBookmark,
            userAnnotations.goldBookmark,
            userAnnotations.highlights,
            true,
            dbClient
        )
    }
}
