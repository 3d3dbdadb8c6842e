/*
 * Downloads the remote media images referenced by `<img src>` tags in a library item's resources
 * into the app's private "content_app" directory, then rewrites each resource's HTML to point at
 * the local files. work() reads the slug and title from the input data and counts the distinct
 * image URLs across all resources to size the progress. It then walks the resources one by one,
 * fetching their images, reporting progress and rewriting a resource's content only once all of
 * its images are on disk. Filenames come from the URL path, so files already present are not
 * downloaded again, and stopping mid-run returns a retry.
 */
package com.lanmetra.esv.library.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.utils.ExpeditedCoroutineWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.io.InputStream

@HiltWorker
class ContentImageDownloadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val imageDownloader: ImageDownloader,
    private val libraryRepo: LibraryRepository,
) : ExpeditedCoroutineWorker(appContext, workerParams) {

   /**
    * Set from the input data at the start of work(). The lazy notificationInfo reads this field
    * and contentTitle, so it must not be accessed before both are assigned.
    */
   private var libraryItemSlug: String = ""
   private var contentTitle: String = ""

   /**
    * Every downloaded file and every rewritten URL points directly into this one directory.
    */
   private val appDirPath: String by lazy { applicationContext.getDir("content_app", Context.MODE_PRIVATE).absolutePath }

   override val logTag: String
       get() = "content-image-downloader"

   override val channelInfo by lazy {
      ChannelInfo(
         id = "content_graphics_channel",
         name = "Library content graphics",
         description = "Downloads graphics for library content"
      )
   }

   override val notificationInfo by lazy {
      NotificationInfo(
         id = libraryItemSlug.hashCode(),
         title = "Downloading graphics",
         text = contentTitle,
      )
   }

   override suspend fun work(): Result {
      // parse arguments
      libraryItemSlug = inputData.getString(ARG_CONTENT_ID) ?: return Result.failure()
      contentTitle = inputData.getString(ARG_CONTENT_TITLE) ?: return Result.failure()
      logDebug("Executing work request for $libraryItemSlug")

      var numImages = 0
      val resources = libraryRepo.getBareResources(libraryItemSlug)
      // A URL shared by two resources counts once here. A file already on disk is not downloaded
      // again, so that URL adds to downloadedCount at most once as well.
      numImages = countNumImageUrls(resources)

      // With zero images no resource yields URLs, so the loop below never reaches the division by
      // numImages.
      if (numImages > 0) {
         val foregroundInfo = createForegroundInfo(channelInfo, notificationInfo, 0)
         setForeground(foregroundInfo)
      }

      var downloadedCount = 0
      var prevPct = 0

      for (resource in resources) {
         // Each stop check returns a retry. Files already written stay on disk and count as
         // present on the next attempt.
         if (isStopped) {
            return Result.retry()
         }

         val imageURLs = identifyImageURLs(resource) ?: continue
         if (isStopped) {
            return Result.retry()
         }

         // download the images
         var allPresent = true
         for (imageUrl in imageURLs) {
            if (downloadImage(imageUrl)) {
               ++downloadedCount
            } else if (!File(appDirPath, getFilenameFromUrl(imageUrl)).exists()) {
               allPresent = false
            }

            // run this outside of the download-success block so more is reported in case a file download fails
            val percentage = downloadedCount * 100 / numImages
            if ((percentage > prevPct) && (percentage <= 100)) {
               prevPct = percentage
               updateProgress(percentage)
            }
         }

         if (isStopped) {
            return Result.retry()
         }

         // update the resource to reference the downloaded images, only when all of them are here
         if (allPresent) rewriteImageUrls(resource)
      }

      logDebug("Work complete")
      return Result.success()
   }

   private fun countNumImageUrls(resources: List<LibraryItemResource>): Int {
      val imageUrls = LinkedHashSet<String>()
      for (resource in resources) {
         val urls = identifyImageURLs(resource) ?: continue
         imageUrls.addAll(urls)
      }
      return imageUrls.size
   }

   private fun identifyImageURLs(resource: LibraryItemResource): Set<String>? {
      // The non-greedy group stops at the first closing quote and captures the whole URL, prefix
      // included. Only img src values that start with the escaped media base URL match.
      val matches = "<img src=\"(${Regex.escape(BaseUrls.media)}.+?)\"".toRegex().findAll(resource.content)
      val imageUrls = matches.fold(LinkedHashSet<String>()) { acc, result ->
         if (result.groupValues.size > 1) {
            acc.add(result.groupValues[1])
         }
         acc
      }
      // Returning null instead of an empty set lets callers skip the resource with `?: continue`.
      return imageUrls.ifEmpty { null }
   }

   private fun getFilenameFromUrl(imageUrl: String): String {
      val staticPrefix = BaseUrls.media
      val filename = imageUrl.removePrefix(staticPrefix)
      // Example: the media base followed by covers/a/b.png becomes covers_a_b.png, a flat name
      // inside appDirPath.
      return filename.replace("/", "_")
   }

   private fun downloadImage(imageUrl: String): Boolean {
      val filename = getFilenameFromUrl(imageUrl)
      logDebug(" - downloading $filename")

      // A null stream from the downloader counts as a failed download, not an error.
      val input = openConnection(imageUrl) ?: return false

      return downloadImageFromStream(input, filename)
         .also { downloaded ->
            if (downloaded) {
               logDebug("    -- downloaded $filename")
            }
         }
   }

   private fun openConnection(imageUrl: String): InputStream? {
      return imageDownloader.openConnection(imageUrl)
   }

   private fun downloadImageFromStream(inputStream: InputStream, filename: String): Boolean {
      val file = File(appDirPath, filename)
      // `use` closes the stream on every path, including when the file already exists and nothing
      // is read.
      val downloaded = inputStream.use {
         if (!file.exists()) {
            try {
               file.copyInputStreamToFile(inputStream)
            } catch (e: Exception) {
               // The partly written file is removed so its existence is not taken as a complete
               // download. The exception then propagates out of work().
               file.delete()
               throw e
            }
            true
         } else {
            // False means the file was already present. work() treats this as present for
            // allPresent but does not add it to the progress count.
            false
         }
      }
      return downloaded
   }

   private suspend fun rewriteImageUrls(libraryResource: LibraryItemResource) {
      var updatedContent = libraryResource.content
      var contentHasChanged = false
      // Each pass takes the first remaining media img src and replaces every occurrence of that
      // URL, including an href with the same URL, with the absolute local path. The next pass then
      // finds the following remote src.
      while (updatedContent.contains("<img src=\"${BaseUrls.media}")) {
         val existingUrlStart = updatedContent.indexOf("<img src=\"${BaseUrls.media}", 0) + IMG_SRC_PREFIX_LENGTH
         val existingUrlEnd = updatedContent.indexOf("\"", existingUrlStart)
         val existingUrl = updatedContent.substring(existingUrlStart, existingUrlEnd)
         val filename = getFilenameFromUrl(existingUrl)
         val newUrl = File(appDirPath, filename).absolutePath
         logDebug("    -- rewriting $existingUrl to $newUrl")

         updatedContent = updatedContent.replace(existingUrl, newUrl)
         contentHasChanged = true
      }
      // Each remaining media href is replaced with the src of the next img tag after it, which the
      // first loop has already made local. If no img tag follows, the loop stops and any later
      // hrefs keep their remote URLs.
      while (updatedContent.contains("href=\"${BaseUrls.media}")) {
         // find the first match
         val existingUrlStart = updatedContent.indexOf("href=\"${BaseUrls.media}", 0) + HREF_PREFIX_LENGTH
         val existingUrlEnd = updatedContent.indexOf("\"", existingUrlStart)
         val existingUrl = updatedContent.substring(existingUrlStart, existingUrlEnd)

         // find the matching img src
         val newUrlTag = updatedContent.indexOf("<img src=\"", existingUrlEnd)
         if (newUrlTag == -1) break
         val newUrlStart = newUrlTag + IMG_SRC_PREFIX_LENGTH
         val newUrlEnd = updatedContent.indexOf("\"", newUrlStart)
         val newUrl = updatedContent.substring(newUrlStart, newUrlEnd)
         logDebug("    -- rewriting $existingUrl to $newUrl")

         updatedContent = updatedContent.replace(existingUrl, newUrl)
         contentHasChanged = true
      }

      if (contentHasChanged) {
         // A failed update is logged and not rethrown, so the worker still returns success and the
         // resource keeps its remote URLs.
         try {
            libraryRepo.updateResourceContent(libraryItemSlug, libraryResource, updatedContent)
         } catch (e: Exception) {
            logError(e.message.toString())
         }
      }
   }

   companion object {
      const val ARG_CONTENT_ID = "content_id"
      const val ARG_CONTENT_TITLE = "content_title"
      /**
       * This is the offset from the start of a matched tag to the first character of the URL
       * inside the quotes.
       */
      private const val IMG_SRC_PREFIX_LENGTH = "<img src=\"".length
      private const val HREF_PREFIX_LENGTH = "href=\"".length

      /**
       * Both values go into the input data read at the top of work(), and the request is created
       * with network required.
       */
      fun createRequest(contentId: String, contentTitle: String): OneTimeWorkRequest {
         return createRequest<ContentImageDownloadWorker>(
            isNetworkRequired = true,
            data = mapOf(
               ARG_CONTENT_ID to contentId,
               ARG_CONTENT_TITLE to contentTitle,
            )
         )
      }
   }
}

/**
 * Overwrites any existing file. The output stream is closed here, while the caller closes
 * inputStream.
 */
fun File.copyInputStreamToFile(inputStream: InputStream) {
  outputStream().use { inputStream.copyTo(it) }
}
