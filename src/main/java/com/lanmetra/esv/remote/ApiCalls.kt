/*
 * Wraps suspending Retrofit calls so callers get an ApiResult or a Boolean instead of exceptions.
 * emptyApiResult and apiAttempt are both built on apiResult.
 */
package com.lanmetra.esv.remote

import com.lanmetra.esv.domain.ApiResult
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs a server call on the IO dispatcher and tells how it went: its result, or an HTTP failure
 * (the server answered non-2xx), a network failure (it could not be reached) or an unknown one
 * (anything else, such as an answer that could not be read). Cancellation is passed on.
 */
suspend fun <T> apiResult(call: suspend () -> T): ApiResult<T> = withContext(Dispatchers.IO) {
    try {
        ApiResult.Success(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpException) {
        // Uses the error body's text when it is not blank, and otherwise the HTTP status message.
        ApiResult.Failure.HttpFailure(e.code(), errorMessage(e.response()) ?: e.message())
    } catch (e: IOException) {
        ApiResult.Failure.NetworkFailure(e.message ?: e.toString())
    } catch (e: Exception) {
        ApiResult.Failure.UnknownFailure(e.message ?: e.toString())
    }
}

/**
 * A call whose answer carries nothing the app reads: success for any 2xx answer, else the
 * failure as [apiResult] tells it.
 */
suspend fun emptyApiResult(call: suspend () -> Response<*>): ApiResult<Unit> =
    when (val result = apiResult(call)) {
        is ApiResult.Failure -> result
        is ApiResult.Success -> if (result.result.isSuccessful) {
            // apiResult counts any returned Response as a success, since Retrofit throws no
            // HttpException for Response return types, so the status is checked here. For example,
            // a 404 answer becomes HttpFailure(404, error body or status message).
            ApiResult.Success(Unit)
        } else {
            ApiResult.Failure.HttpFailure(result.result.code(), errorMessage(result.result) ?: result.result.message())
        }
    }

/**
 * Whether the call succeeded, for callers that need no more than that.
 */
suspend fun apiAttempt(call: suspend () -> Unit): Boolean = apiResult(call) is ApiResult.Success

/** The error body of a failed answer, if it has one. */
private fun errorMessage(response: Response<*>?): String? =
    response?.errorBody()?.string()?.takeIf { it.isNotBlank() }
