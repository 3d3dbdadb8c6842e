package com.lanmetra.esv.data.work

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.lanmetra.esv.R
import com.lanmetra.esv.database.realm.RealmHelper
import com.lanmetra.esv.database.realm.models.LibraryResource
import com.lanmetra.esv.utils.CedarLog
import com.lanmetra.esv.utils.copyInputStreamToFile
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.realm.Realm
import io.realm.RealmResults
import java.io.File
import java.io.InputStream
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A CoroutineWorker to download missing content images and update links
 * @param appContext The application context
 * @param workerParams Parameters required for the Worker to function
 */
class ContentImageDownloadWorker @AssistedInject constructor (
  @Assisted appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val httpClient: OkHttpClient
) : CoroutineWorker(appContext, workerParams) {

  companion object {
    private const val CHANNEL_ID = "content_graphics_channel"
    const val ARG_CONTENT_ID = "content_id"
    const val ARG_CONTENT_TITLE = "content_title"
    private const val IMG_SRC_PREFIX_LENGTH = 10
    private const val HREF_PREFIX_LENGTH = 6

    /**
     * IMPORTANT: All work should be performed on the same dispatcher so that we are not creating
     * new threads each time a method is called. It is shared by every run, so no run leaves a
     * thread of its own behind.
     */
    private val workerDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    fun createRequest(contentId: String, contentTitle: String): OneTimeWorkRequest {
      return OneTimeWorkRequestBuilder<ContentImageDownloadWorker>()
        .setInputData(workDataOf(ARG_CONTENT_ID to contentId, ARG_CONTENT_TITLE to contentTitle))
        .setConstraints(Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build())
        .build()
    }
  }

  private val appDirPath: String by lazy {
    applicationContext.getDir("content_app", Context.MODE_PRIVATE).absolutePath
  }

  private val logHandler = Handler(Looper.getMainLooper())
  /**
   * Realm instances are confined to their thread, so opening, reading, writing and closing must
   * all run on this one thread.
   */
  override suspend fun doWork(): Result = withContext(workerDispatcher) {
    // give up after three retries
    if (runAttemptCount > 3) {
      // runAttemptCount starts at 0, so failure comes only after the fourth retry.
      return@withContext Result.failure()
    }

    // retrieve the dynamic file name and title from the arguments
    val filename = inputData.getString(ARG_CONTENT_ID) ?: return@withContext Result.failure()
    val title = inputData.getString(ARG_CONTENT_TITLE) ?: return@withContext Result.failure()

    log("Executing work request for $filename")

    // get a database reference and download/fix images
    val realm = getRealmInstance(filename)
    try {
      val resources = getLibraryResources(realm)
      var numDownloaded = 0
      val numTotal = countNumImageUrls(resources)
      var lastProgress = 0

      // show progress only when there are images to download
      if (numTotal > 0) {
        // Entering the foreground before the first download keeps the job running while the
        // notification is shown; it stays hidden when there is nothing to fetch.
        setForeground(createForegroundInfo(filename, title, 0))
      }

      resources.forEach {
        // check if the worker was stopped and return it as a retry
        if (isStopped) return@withContext Result.retry()

        // resources without images are left untouched
        val urls = it.identifyImageURLs() ?: return@forEach

        // check if the worker was stopped before downloading images
        if (isStopped) return@withContext Result.retry()

        // process each image
        urls.forEach { url ->
          // download the images
          if (downloadImage(url)) {
            numDownloaded++
          }

          // update progress
          val progress = numDownloaded * 100 / numTotal
          // Repeating the notification only when the whole percentage rises avoids reposting it for
          // every image.
          if (progress > lastProgress && progress <= 100) {
            setForeground(createForegroundInfo(filename, title, progress))
            lastProgress = progress
          }
        }

        // check if the worker was stopped between downloading and rewriting the content links
        if (isStopped) return@withContext Result.retry()

        // rewrite the links
        it.rewriteImageUrls(realm)
      }
    } finally {
      // closed on every path: the early returns, a download that throws and the end
      realm.close()
    }

    log("Work complete")
    return@withContext Result.success()
  }

  private fun log(msg: String) {
    // Posting to the main looper sends every log call through the main thread instead of the
    // worker thread.
    logHandler.post { CedarLog.d("esv-worker", msg) }
  }

  /**
   * Count the number of distinct image URLs to download
   * @param resources The resources to check
   */
  private fun countNumImageUrls(resources: RealmResults<LibraryResource>): Int {
    // A set collapses URLs that appear in several resources so each image is counted once.
    val urls = mutableSetOf<String>()
    resources.forEach {
      it.identifyImageURLs()?.run { urls.addAll(this) }
    }
    return urls.size
  }

  /**
   * Get the realm instance
   *
   * @param filename  A database filename (LibraryResource ID)
   * @return Realm db instance
   */
  private fun getRealmInstance(filename: String): Realm {
    return Realm.getInstance(RealmHelper.getRealmLibraryConfig(filename))
  }

  /**
   * Retrieve all LibraryResources
   *
   * @param resourceItemRealm Realm db instance for this a resource item
   * @return All LibraryResources from the database
   */
  private fun getLibraryResources(resourceItemRealm: Realm): RealmResults<LibraryResource> {
    return resourceItemRealm.where(LibraryResource::class.java).findAll()
  }

  /**
   * Searches the resource content for image URLs
   *
   * @return the image URLs found, or null if there are none
   */
  private fun LibraryResource.identifyImageURLs(): Set<String>? {
    if (this.content != null) {
      // The lazy `+?` stops at the first closing quote, so only the URL inside the src attribute
      // is captured.
      val imgUrlPattern = Regex("<img src=\"(https://static\\.esvmedia\\.org/media/.+?)\"")
      val urls = imgUrlPattern.findAll(this.content!!)
        .mapNotNull { it.groupValues.getOrNull(1) }
        .toSet()
      if (urls.isNotEmpty()) {
        return urls
      }
    }
    return null
  }

  /**
   * Strips out the unnecessary part of the url and replaces "/" with "_"
   *
   * @param url Full URL to an image
   * @return Just the filename part of the URL we want to use to reference this image
   */
  private fun getFilenameFromUrl(url: String): String {
    // Flattening the path with "_" keeps every image in a single directory while different remote
    // folders still map to different names.
    return url.removePrefix("https://static.esvmedia.org/media/")
      .replace("/", "_")
  }

  private fun downloadImage(url: String): Boolean {
    val filename = getFilenameFromUrl(url)
    log(" - downloading $filename")
    var downloaded = false
    // open the connection. inputStream will be null if it is not available.
    openConnection(url)?.run {
      // download the image
      downloaded = downloadImageFromStream(this, filename)
      // log the download.
      if (downloaded) {
        log("    -- downloaded $filename")
      }
    }
    return downloaded
  }

  /**
   * Opens a connection
   */
  private fun openConnection(imageUrl: String): InputStream? {
    val request = Request.Builder().url(imageUrl).build()
    val response = httpClient.newCall(request).execute()
    // An error status carries no image, so there is nothing to save.
    if (!response.isSuccessful) {
      response.close()
      return null
    }
    return response.body?.byteStream()
  }

  /**
   * Copy the stream data to a file
   *
   * @param inputStream The input stream
   * @param filename name of the local file
   */
  private fun downloadImageFromStream(inputStream: InputStream, filename: String): Boolean {
    val outFile = File(appDirPath, filename)
    var downloaded = false

    // only write the file if it doesn't already exist; a copy that fails part way is deleted
    // close the stream even if the file already existed
    inputStream.use {
      if (!outFile.exists()) {
        try {
          outFile.copyInputStreamToFile(inputStream)
        } catch (e: Exception) {
          outFile.delete()
          throw e
        }
        downloaded = true
      }
    }
    return downloaded
  }

  /**
   * Finds and updates image sources with local references in content
   *
   * @param realm database
   */
  private fun LibraryResource.rewriteImageUrls(realm: Realm) {
    if (this.content != null) {
      var updatedContent = this.content
      var isUpdated = false

      // replace image links
      while (updatedContent?.contains("<img src=\"https://static.esvmedia.org/media/") == true) {
        // 10 is the length of `<img src="`, so start lands on the first character of the URL; the
        // loop ends only because each replacement removes the remote prefix it searched for.
        val start = updatedContent.indexOf("<img src=\"https://static.esvmedia.org/media/") + IMG_SRC_PREFIX_LENGTH
        val end = updatedContent.indexOf("\"", start)
        val originalUrl = updatedContent.substring(start, end)
        val filename = getFilenameFromUrl(originalUrl)
        val absolutePath = File(appDirPath, filename).absolutePath

        log("    -- rewriting $originalUrl to $absolutePath")

        // replace the original url with a local file uri
        updatedContent = updatedContent.replace(originalUrl, absolutePath)
        isUpdated = true
      }

      // point image links at the source of the image that follows them
      while (updatedContent?.contains("href=\"https://static.esvmedia.org/media/") == true) {
        // 6 is the length of `href="`. The new href is the src of the next `<img src="` after this
        // link, which by then already holds a local path because image sources are rewritten
        // first.
        val hrefStart = updatedContent.indexOf("href=\"https://static.esvmedia.org/media/") + HREF_PREFIX_LENGTH
        val hrefEnd = updatedContent.indexOf("\"", hrefStart)
        val originalUrl = updatedContent.substring(hrefStart, hrefEnd)

        // If no `<img src="` follows the link, the link and any after it are left as they are.
        val srcTag = updatedContent.indexOf("<img src=\"", hrefEnd)
        if (srcTag == -1) break
        val srcStart = srcTag + IMG_SRC_PREFIX_LENGTH
        val srcEnd = updatedContent.indexOf("\"", srcStart)
        val newHref = updatedContent.substring(srcStart, srcEnd)

        log("    -- rewriting $originalUrl to $newHref")

        updatedContent = updatedContent.replace(originalUrl, newHref)
        isUpdated = true
      }

      if (isUpdated) {
        // only update the database if necessary
        try {
          // The content is assigned inside the transaction because a managed Realm object can only
          // be changed while a write is open; a failure is logged and the remaining resources are
          // still processed.
          realm.executeTransaction {
            content = updatedContent
            realm.copyToRealmOrUpdate(this)
          }
        } catch (e: Exception) {
          // something failed during the transaction, log an error
          log("ERROR: ${e.message}")
        }
      }
    }
  }

  /**
   * Sets the contents for a foreground service
   */
  private fun createForegroundInfo(filename: String, title: String, progress: Int): ForegroundInfo {
    // Using the content id's hash as the notification id gives each content item its own
    // notification, and repeated calls with the same id update it instead of adding another.
    val id = filename.hashCode()
    val progressStr = "$title ($progress%)"

    // show progress in a notification
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Creating a channel with an existing id does not change it, so calling this on every
      // progress update is harmless.
      createChannel()
    }
    val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
      .setContentTitle("Downloading graphics")
      .setTicker("Downloading graphics")
      .setContentText(progressStr)
      .setSmallIcon(R.drawable.logo_icon)
      .setOngoing(true)

    return ForegroundInfo(id, builder.build())
  }

  private fun createChannel() {
    // create a new low priority channel so the notification is silent
    val channel = NotificationChannel(CHANNEL_ID, "Library content graphics", NotificationManager.IMPORTANCE_LOW)
    channel.description = "Downloads graphics for library content"

    val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
  }
}
