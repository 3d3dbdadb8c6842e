/*
 * For each resource of a library item, finds image URLs under the media base URL in the resource's
 * HTML and downloads each one into a private app directory. If every image is then on disk, it
 * rewrites the content to use the local paths and saves it through the repository. The work runs
 * as a GlobalScope job on the IO dispatcher, and invoke returns that job without waiting for it.
 * Both downloads and rewrites build local names through getFilenameFromUrl, so they agree on file
 * paths.
 */
package com.lanmetra.esv.library.domain.interactor

import android.content.Context

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.library.data.ImageDownloader
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.remote.BaseUrls

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.InputStream

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DownloadContentImagesUseCase @Inject constructor(
  @ApplicationContext applicationContext: Context,
  private val imageDownloader: ImageDownloader,
  private val libraryRepo: LibraryRepository
) {

  /**
   * getDir creates the directory on first use if it is missing.
   */
  private val appDirPath: String = applicationContext.getDir("content_app", Context.MODE_PRIVATE)
    .absolutePath

  @Suppress("SpreadOperator")
  suspend operator fun invoke(libraryItem: LibraryItem): Job {
    return GlobalScope.launch(Dispatchers.IO) {
      val libraryItemResources = libraryRepo.getBareResources(libraryItem.slug)
      for (libraryItemResource: LibraryItemResource in libraryItemResources) {
        identifyImageURLs(libraryItemResource)?.let { imageURLs ->
          var allPresent = true
          for (imageURL in imageURLs) {
            // An image counts as present if its download succeeds or its file already exists, for
            // example from an earlier run. This check matters because downloadImageFromStream
            // returns false when the file exists, and an exception is treated as false.
            if (!runCatching { downloadImage(imageURL) }.getOrDefault(false) && !File(appDirPath, getFilenameFromUrl(imageURL)).exists()) {
              allPresent = false
            }
          }
          // Skipped when any image is missing locally, so content keeps its remote URLs.
          if (allPresent) {
            rewriteImageUrls(libraryItem.slug, libraryItemResource)
          }
        }
      }
    }
  }

  private fun identifyImageURLs(
    libraryItemResource: LibraryItemResource
  ): Set<String>? {
    // The lazy group stops at the first closing quote, so it captures the full URL including the
    // media prefix. Collecting into a set drops repeated URLs.
    val matches = Regex("""<img src="(${Regex.escape(BaseUrls.media)}.+?)"""").findAll(
      libraryItemResource.content
    )
    val imageURLs: MutableSet<String> = mutableSetOf()
    for (match in matches) {
      if (match.groupValues.size > 1) {
        imageURLs.add(match.groupValues[1])
      }
    }
    // Null rather than an empty set, so the let block in invoke skips resources that have no media
    // images.
    if (imageURLs.isNotEmpty()) {
      return imageURLs
    }
    return null
  }

  /**
   * For example, a media URL ending in "a/b.png" becomes "a_b.png".
   */
  private fun getFilenameFromUrl(url: String) = url.removePrefix(BaseUrls.media).replace("/", "_")

  private fun downloadImage(url: String): Boolean {
    val filename = getFilenameFromUrl(url)
    CedarLog.debug(" - downloading $filename")
    val inputStream = openConnection(url)
    if (inputStream != null) {
      val downloaded = downloadImageFromStream(inputStream, filename)

      if (downloaded) {
        CedarLog.debug("    -- downloaded $filename")
      }

      return downloaded
    }
    return false
  }

  private fun openConnection(imageUrl: String): InputStream? = imageDownloader.openConnection(imageUrl)

  private fun downloadImageFromStream(inputStream: InputStream, filename: String): Boolean {
    val dest = File(appDirPath, filename)
    // An existing file is never overwritten and the method reports false; a copy that fails part
    // way is deleted. The stream is closed on both paths.
    val copied = inputStream.use {
      if (!dest.exists()) {
        try {
          dest.copyInputStreamToFile(inputStream)
        } catch (e: Exception) {
          dest.delete()
          throw e
        }
        true
      } else {
        false
      }
    }

    return copied
  }

  // Points image sources at the downloaded local files and links to the image source that follows them.
  private suspend fun rewriteImageUrls(libraryItemSlug: String, libraryResource: LibraryItemResource) {
    var url = libraryResource.content
    var changed = false
    // replace swaps every occurrence of the URL, including identical hrefs, so each pass removes
    // at least one media img src and the loop ends.
    while (url.contains("<img src=\"${BaseUrls.media}")) {
      val startPos = url.indexOf("<img src=\"${BaseUrls.media}") + IMG_SRC_PREFIX_LENGTH
      val endPos = url.indexOf("\"", startPos)
      val origSubStr = url.substring(startPos, endPos)
      val filename = getFilenameFromUrl(origSubStr)
      val dest = File(appDirPath, filename)
      val newSubStr = dest.absolutePath
      CedarLog.debug("    -- rewriting $origSubStr to $newSubStr")
      url = url.replace(origSubStr, newSubStr)
      changed = true
    }
    // Each media href is replaced by the src of the next img tag after it, which the first loop
    // has already made local. If no img follows, the loop stops and leaves the remaining hrefs
    // unchanged.
    while (url.contains("href=\"${BaseUrls.media}")) {
      val hrefStartPos = url.indexOf("href=\"${BaseUrls.media}") + HREF_PREFIX_LENGTH
      val hrefEndPos = url.indexOf("\"", hrefStartPos)
      val origSubStr = url.substring(hrefStartPos, hrefEndPos)
      val imgSrcTagPos = url.indexOf("<img src=\"", hrefEndPos)
      if (imgSrcTagPos == -1) break
      val imgSrcStartPos = imgSrcTagPos + IMG_SRC_PREFIX_LENGTH
      val imgSrcEndPos = url.indexOf("\"", imgSrcStartPos)
      val imgSrcSubString = url.substring(imgSrcStartPos, imgSrcEndPos)
      CedarLog.error("    -- rewriting $origSubStr to $imgSrcSubString")
      url = url.replace(origSubStr, imgSrcSubString)
      changed = true
    }
    // The content is saved only if something was rewritten. A repository failure is logged and not
    // rethrown, so invoke goes on to the remaining resources.
    if (changed) {
      try {
        libraryRepo.updateResourceContent(libraryItemSlug, libraryResource, url)
      } catch (e: Exception) {
        CedarLog.error(e.message.toString())
      }
    }
  }

  companion object {
    /**
     * Offsets used to skip past the attribute prefix to where the URL starts.
     */
    private const val IMG_SRC_PREFIX_LENGTH = "<img src=\"".length
    private const val HREF_PREFIX_LENGTH = "href=\"".length
  }
}
