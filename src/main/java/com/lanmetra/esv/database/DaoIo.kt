package com.lanmetra.esv.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a blocking DAO call on the IO dispatcher. The DAOs' suspend methods go through this rather
 * than Room's own suspend support: Room 2.6.1 cannot read the Kotlin 2.4 metadata of
 * kotlin.coroutines.Continuation, so it rejects suspend DAO methods.
 */
internal suspend fun <T> onIo(block: () -> T): T = withContext(Dispatchers.IO) { block() }
