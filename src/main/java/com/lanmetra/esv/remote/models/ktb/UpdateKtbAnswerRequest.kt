package com.lanmetra.esv.remote.models.ktb

import com.lanmetra.esv.domain.HtmlText

/**
 * The user's answer to one "Knowing the Bible" question.
 */
data class UpdateKtbAnswerRequest(
    val questionId: String,
    val answer: @HtmlText String,
)
