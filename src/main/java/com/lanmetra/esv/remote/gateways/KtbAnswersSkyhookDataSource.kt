/*
 * Exposes the Skyhook service's KTB answer calls as suspend functions that run each network call
 * on the IO dispatcher. Reads fetch a string-to-string map for a slug, and writes wrap one
 * question's answer in an UpdateKtbAnswerRequest.
 */
package com.lanmetra.esv.remote.gateways

import com.lanmetra.esv.domain.HtmlText
import com.lanmetra.esv.remote.SkyhookService
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.models.ktb.UpdateKtbAnswerRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class KtbAnswersSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider
) {

    /**
     * Resolved through the provider on every access instead of being cached, so each call uses
     * whatever service the provider returns at that moment.
     */
    private val skyhook: SkyhookService get() = skyhookProvider.getSkyhookService(false)

    suspend fun getKtbAnswers(slug: String): Map<String, String>? = withContext(Dispatchers.IO) {
        skyhook.getKtbAnswers(slug)
    }

    /**
     * Returns the raw Retrofit Response, so callers must check the status themselves.
     */
    suspend fun updateKtbAnswer(slug: String, questionId: String, answer: @HtmlText String): Response<Unit> = withContext(Dispatchers.IO) {
        skyhook.updateKtbAnswer(slug, UpdateKtbAnswerRequest(questionId, answer))
    }
}
