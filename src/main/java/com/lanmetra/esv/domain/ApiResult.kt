/*
 * Lets a caller branch with a when over the sealed types on success, and on failure by kind, while
 * any failure still carries a message.
 */
package com.lanmetra.esv.domain

/**
 * Outcome of a server call: the result, or which kind of failure stopped it.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val result: T) : ApiResult<T>()

    /**
     * Failure extends ApiResult<Nothing>, so one failure value fits a result of any type.
     */
    sealed class Failure : ApiResult<Nothing>() {
        abstract val errorMessage: String

        /** The server could not be reached. */
        data class NetworkFailure(override val errorMessage: String) : Failure()

        /** The server answered with a non-2xx status [code]. */
        data class HttpFailure(val code: Int, override val errorMessage: String) : Failure()

        /** Anything else, such as a response that could not be read. */
        data class UnknownFailure(override val errorMessage: String) : Failure()
    }
}
