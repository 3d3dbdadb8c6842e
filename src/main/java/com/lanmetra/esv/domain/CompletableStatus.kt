/*
 * The states a task can be in: not yet started, running, or ended in success or failure.
 */
package com.lanmetra.esv.domain

/**
 * State of a one-off task shown in the UI.
 */
enum class CompletableStatus {
    NOT_STARTED,
    IN_PROGRESS,
    SUCCESSFUL,
    FAILED,
}
