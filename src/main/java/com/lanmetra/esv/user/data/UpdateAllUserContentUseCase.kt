/*
 * Declares a suspending, argument-less operation that callers invoke like a function.
 */
package com.lanmetra.esv.user.data

interface UpdateAllUserContentUseCase {
    suspend operator fun invoke()
}
