/*
 * Pairs a tour version number with the update information the tour presents.
 */
package com.lanmetra.esv.tour.domain.model

import com.lanmetra.esv.notifications.domain.model.updates.AppUpdateInfo

data class Tour(
    val version: Int,
    val tourInfo: AppUpdateInfo,
)
