/*
 * Downloading gives a progress value in the unit its ProgressType names; Downloading and Error are
 * typed Nothing, so they fit a status for any result.
 */
package com.lanmetra.esv.domain

/**
 * Progress of a download that ends with a [Complete] result or an [Error].
 */
sealed class DownloadStatus<out T> {
    data class Downloading(val progress: Long, val type: ProgressType) : DownloadStatus<Nothing>()

    data class Complete<out T>(val result: T) : DownloadStatus<T>()

    data class Error(val message: String) : DownloadStatus<Nothing>()
}
