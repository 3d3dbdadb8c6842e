/*
 * Logs out by deleting the stored user and notifying the subscription manager. It then starts a
 * content refresh that invoke does not wait for.
 */
package com.lanmetra.esv.user.domain.interactor

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.user.data.UpdateAllUserContentUseCase
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.user.data.UserSubscriptionManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LogOutUseCase @Inject constructor(
    private val local: UserLocalDataSource,
    private val subscriptionManager: UserSubscriptionManager,
    private val updateContent: UpdateAllUserContentUseCase
) {
    suspend operator fun invoke() {
        CedarLog.breadcrumb("user", "Logged out")
        local.deleteUser()
        subscriptionManager.logout()
        // GlobalScope keeps this refresh running after the caller's scope ends.
        GlobalScope.launch(Dispatchers.IO) { updateContent() }
    }
}
