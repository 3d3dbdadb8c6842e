package com.lanmetra.esv.domain

/**
 * Result of a use case execution.
 */
enum class UseCaseResult {
    /**
     * Only SUCCESS comes from the use case itself; handleFailure never returns it.
     */
    SUCCESS,
    NETWORK_FAILURE,
    UNAUTHORIZED,
    UNKNOWN_FAILURE
}
