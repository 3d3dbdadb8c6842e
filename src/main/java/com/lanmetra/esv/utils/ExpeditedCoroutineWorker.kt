/*
 * Base for WorkManager jobs that run their suspend work() on a dedicated dispatcher while shown as
 * a foreground notification. doWork() stops after too many attempts, puts the worker in the
 * foreground with getForegroundInfo(), then returns whatever work() returns. Subclasses supply the
 * channel, the notification and the log tag, and every foreground update reads them. Companion
 * helpers build expedited one-time requests, and the log calls are posted to the main thread.
 */
package com.lanmetra.esv.utils

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import com.lanmetra.esv.R
import com.telvebex.logging.CedarLog
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class ExpeditedCoroutineWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val workerDispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
) : CoroutineWorker(appContext, workerParams) {
    /**
     * Read on every call to getForegroundInfo and updateProgress, so each foreground update uses
     * the values current at that moment.
     */
    abstract val channelInfo: ChannelInfo
    abstract val notificationInfo: NotificationInfo
    /**
     * Called once per run from doWork, after the worker is already in the foreground; its Result
     * is returned unchanged.
     */
    abstract suspend fun work(): Result
    abstract val logTag: String

    /**
     * The channel id also ties the notification to this channel, which is created with low
     * importance.
     */
    data class ChannelInfo(val id: String, val name: String, val description: String)
    /**
     * Every foreground update reuses this id, so progress updates replace one notification instead
     * of adding new ones.
     */
    data class NotificationInfo(val id: Int, val title: String, val text: String)

    companion object {
        /**
         * Reified, so the worker class comes from the type argument: createRequest<W>(true) gives
         * an expedited request that waits for a connected network.
         */
        @JvmStatic
        protected inline fun <reified W : ListenableWorker> createRequest(
            isNetworkRequired: Boolean,
            data: Map<String, Any>? = null
        ): OneTimeWorkRequest {
            // When isNetworkRequired is false the constraints are empty, so the work may run
            // offline.
            val constraints = Constraints.Builder().apply {
                if (isNetworkRequired) setRequiredNetworkType(NetworkType.CONNECTED)
            }.build()

            val requestBuilder = OneTimeWorkRequestBuilder<W>()
                .setConstraints(constraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)

            // A null or empty map leaves the input data unset; otherwise each value is stored
            // under its key and must be a type that Data accepts.
            data?.takeIf { it.isNotEmpty() }?.let {
                val dataBuilder = Data.Builder()
                it.forEach { (key, value) -> dataBuilder.put(key, value) }
                requestBuilder.setInputData(dataBuilder.build())
            }
            return requestBuilder.build()
        }

        /**
         * An expedited one-time request for [W] that runs as ordinary work when the expedited
         * quota is used up; [block] sets the rest, such as constraints or input data.
         */
        @JvmStatic
        protected inline fun <reified W : ListenableWorker> expeditedRequest(
            block: OneTimeWorkRequest.Builder.() -> Unit
        ): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<W>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .apply(block)
                .build()

        /**
         * Lets subclasses build Constraints with a builder block, for example inside the block
         * given to expeditedRequest.
         */
        @JvmStatic
        protected fun buildConstraints(block: Constraints.Builder.() -> Unit): Constraints =
            Constraints.Builder().apply(block).build()
    }

    /**
     * Bound to the main looper, so log lines are written on the main thread in posting order,
     * whatever thread work() runs on.
     */
    private val logHandler = Handler(Looper.getMainLooper())

    /**
     * Everything below runs on workerDispatcher, so setForeground and work() share that context.
     */
    override suspend fun doWork() = withContext(workerDispatcher) {
        // Give up once more than three retries have been attempted
        if (runAttemptCount > 3) return@withContext Result.failure()
        // Shows the notification without a progress suffix before work() starts.
        setForeground(getForegroundInfo())
        val result = work()
        result
    }

    /**
     * Reposts the same notification id with the text followed by the percentage in brackets; it
     * suspends, so it can be called from inside work().
     */
    suspend fun updateProgress(progress: Int) {
        setForeground(createForegroundInfo(channelInfo, notificationInfo, progress))
    }

    /**
     * The message is posted, not written at once, so it appears after this call returns.
     */
    fun logDebug(msg: String) {
        logHandler.post {
            CedarLog.d(logTag, msg)
        }
    }

    fun logError(msg: String) {
        logHandler.post {
            CedarLog.e(logTag, msg)
        }
    }

    /**
     * Gives the same notification that doWork shows first, with no percentage.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo(channelInfo, notificationInfo)
    }

    /**
     * A negative progress, which is the default, leaves the text as it is; for example, text
     * "Syncing" with progress 40 becomes "Syncing (40%)".
     */
    fun createForegroundInfo(channelInfo: ChannelInfo, notificationInfo: NotificationInfo, progress: Int = -1): ForegroundInfo {
        val text = if (progress >= 0) "${notificationInfo.text} ($progress%)" else notificationInfo.text

        // Notification channels exist only from API 26. The channel is created on every call, and
        // creating a channel with an id that already exists does not add a duplicate.
        if (SDK_INT >= Build.VERSION_CODES.O) createChannel(channelInfo)

        val notification = NotificationCompat.Builder(applicationContext, channelInfo.id)
            .setContentTitle(notificationInfo.title)
            .setTicker(notificationInfo.title)
            .setContentText(text)
            .setSmallIcon(R.drawable.logo_icon)
            .setOngoing(true)
            .build()

        return ForegroundInfo((notificationInfo.id), notification)
    }

    /**
     * Reached only through the SDK_INT check in createForegroundInfo.
     */
    @TargetApi(26)
    private fun createChannel(channelInfo: ChannelInfo) = (applicationContext
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .createNotificationChannel(NotificationChannel(channelInfo.id, channelInfo.name, NotificationManager.IMPORTANCE_LOW)
            .apply { description = channelInfo.description })
}
