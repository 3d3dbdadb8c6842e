/*
 * A task is either in progress, with a value in the unit ProgressType names, complete, or failed
 * with a message.
 */
package com.lanmetra.esv.domain

/**
 * Progress of a long-running task.
 */
sealed class ProgressStatus {
    data class InProgress(val progress: Long, val type: ProgressType) : ProgressStatus()

    data object Complete : ProgressStatus()

    data class Error(val message: String) : ProgressStatus()
}
