/*
 * Shows one library resource as styled HTML in a WebView, and switches to a zoomable image view
 * when an image link is tapped. In onCreate the fragment blocks until the repository returns the
 * resource body. onCreateView wraps that body in a page that carries the article stylesheet and
 * two bundled scripts. Its WebViewClient takes every link tap: image links load through Glide into
 * the image view, and any other link is decoded and tried as a Bible reference for the shared
 * BibleViewModel. The activity's slider bar gets this resource's title whenever the fragment
 * resumes or is shown again.
 */
package com.lanmetra.esv.ui.library

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvebex.bibleref.BibleRef
import com.davemorrissey.labs.subscaleview.ImageSource
import com.lanmetra.esv.databinding.FragmentLibraryHtmlBinding
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.SingleActivityViewModel
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.bible.BibleViewModel
import com.lanmetra.esv.utils.screenHeight
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(Fragment::class)
class ResourceItemHtmlFragment : Hilt_ResourceItemHtmlFragment() {

    private var _binding: FragmentLibraryHtmlBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var mSettings: Settings

    @Inject
    lateinit var libraryRepo: LibraryRepository

    @Inject
    lateinit var uiSettings: UISettings

    private val activityViewModel: SingleActivityViewModel by activityViewModels()
    private val bibleViewModel: BibleViewModel by activityViewModels()

    /**
     * Filled once in onCreate. It stays empty when there are no arguments or the repository
     * returns null.
     */
    private var mResourceHtml = ""
    private var mResourceTitle = ""

    companion object {
        private const val ARG_LIBRARY_ITEM_SLUG = "LIBRARY_ITEM_SLUG"
        private const val ARG_RESOURCE_SLUG = "RESOURCE_SLUG"
        private const val ARG_TITLE = "TITLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist, all three keys must be present, or the !! throws.
            mResourceTitle = requireArguments().getString(ARG_TITLE)!!
            val libItemSlug = requireArguments().getString(ARG_LIBRARY_ITEM_SLUG)!!
            val resourceSlug = requireArguments().getString(ARG_RESOURCE_SLUG)!!
            // runBlocking makes onCreate wait for the repository, so mResourceHtml is ready before
            // onCreateView builds the page. A null resource gives an empty body.
            mResourceHtml = runBlocking { libraryRepo.getResource(libItemSlug, resourceSlug)?.content ?: "" }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = FragmentLibraryHtmlBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.activityViewModel = this.activityViewModel

        // Called before articleFile is read into the style block below.
        mSettings.setArticleTemplateFile()
        val htmlContents = """
            <html>
                ${"""
                <head>
                    <style>
                        ${mSettings.articleFile!!.readText()}
                    </style>
                    <script type=text/javascript src=file:///android_asset/JS/javascript.js> </script>
                    <script type=text/javascript src=file:///android_asset/JS/jquery.js> </script>
                </head>
            """.trimIndent()}
                <body>
                    $mResourceHtml
                </body>
            </html>
        """.trimIndent()

        // With the asset folder as base URL, relative links in the resource HTML resolve against
        // the bundled assets.
        binding.webView.loadDataWithBaseURL("file:///android_asset/", htmlContents, "text/html", "UTF-8", null);
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Takes the last three characters. A URL shorter than three characters is used
                // whole, and ".jpeg" yields "peg", so it is not treated as an image.
                val ext = url.substring(Math.max(0, url.length - 3))
                if (ext == "jpg" || ext == "png") {
                    if (url.startsWith("http")) {
                        binding.imageView.visibility = View.VISIBLE
                        binding.webView.visibility = View.GONE
                        // Remote images load from their URL, and the WebView is hidden in favour
                        // of the image view.
                        setImage(Uri.parse(url))
                    } else {
                        binding.imageView.visibility = View.VISIBLE
                        binding.webView.visibility = View.GONE
                        setImage(Uri.fromFile(File(url.removePrefix("file://"))))
                    }
                } else {
                    val decodedURL = URLDecoder.decode(url, "utf-8")
                    val verse = decodedURL.removePrefix("file:///").trim('/')
                    // If parseBibleRef throws IllegalArgumentException, the tap is ignored and the
                    // Bible reference stays as it was.
                    try {
                        val ref = BibleRef.parseBibleRef(verse)
                        bibleViewModel.setBibleRef(ref, true)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                // Returning true stops the WebView from following any link itself, so every tap is
                // handled only by the code above.
                return true
            }
        }

        // Bottom buffer of half the screen height minus 96
        binding.bottomBufferView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2 - 96)

        return binding.root
    }

    /**
     * The slider bar belongs to the activity, so it is set again each time this fragment becomes
     * visible.
     */
    private fun configureSliderBar() {
        activityViewModel.setSliderTitle(mResourceTitle)
        activityViewModel.setCancelButtonVisible(true)
        activityViewModel.setDoneButtonVisible(true)
    }

    override fun onResume() {
        super.onResume()
        configureSliderBar()
    }

    /**
     * Fragments shown again after hide() get no onResume, so showing one re-applies the slider bar
     * here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) configureSliderBar()
    }

    /**
     * Glide ties the request to this fragment's lifecycle and hands over the decoded bitmap, which
     * goes to the subsampling image view for zooming.
     */
    private fun setImage(uri: Uri) {
        Glide
            .with(this)
            .asBitmap()
            .load(uri)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.imageView.setImage(ImageSource.bitmap(resource))
                    binding.imageView.tag = "SET"
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // this is called when imageView is cleared on lifecycle call or for
                    // some other reason.
                    // if you are referencing the bitmap somewhere else too other than this imageView
                    // clear it here as you can no longer have the bitmap
                }
            })
    }

}
