/*
 * Shows one library resource's HTML in a WebView, wrapped in a page that adds a stylesheet from
 * settings and a bundled script. A tapped link either opens a Bible passage or swaps the WebView
 * for a full-size image view. onCreate fetches the resource using the itemSlug and resourceSlug
 * arguments and stores its HTML and title. onCreateView builds the page from those stored fields,
 * so the fetch must finish first. The bottom sheet title is set on resume and when the fragment is
 * unhidden, and the layout padding follows the sheet's anchored state for as long as the view
 * exists.
 */
package com.lanmetra.esv.library.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.telvebex.bibleref.BibleRef
import com.davemorrissey.labs.subscaleview.ImageSource
import com.lanmetra.esv.analytics.Analytics
import com.lanmetra.esv.bible.screen.fragment.BibleViewModel
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.ui.databinding.FragmentLibraryHtmlBinding
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.activity.BottomSheetVisibilityState
import com.lanmetra.esv.ui.activity.SingleActivityViewModel
import com.lanmetra.esv.ui.utils.setArticleTemplateFile
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.net.URLDecoder
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class ResourceItemHtmlFragment : Hilt_ResourceItemHtmlFragment() {
    private var _binding: FragmentLibraryHtmlBinding? = null
    /**
     * Throws if read while _binding is null, which is the case until onCreateView inflates it.
     */
    internal val binding get() = _binding!!

    private val activityViewModel: SingleActivityViewModel by activityViewModels()
    private val libraryViewModel: LibraryViewModel by activityViewModels()
    private val bibleViewModel: BibleViewModel by activityViewModels()
    @Inject
    lateinit var libraryRepo: LibraryRepository
    @Inject
    lateinit var uiSettings: UISettings
    @Inject
    lateinit var mSettings: Settings

    /**
     * Both fields stay empty when there are no arguments or no resource is found, so the page then
     * has an empty body and the sheet gets an empty title.
     */
    private var mResourceHtml = ""
    private var mResourceTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // Both slugs must be present in the arguments, because the !! makes a missing one
            // throw.
            val itemSlug = requireArguments().getString("itemSlug")!!
            val resourceSlug = requireArguments().getString("resourceSlug")!!
            // runBlocking waits on the calling thread until the repository returns, so
            // mResourceHtml is set before onCreateView reads it.
            val resource = runBlocking {
                libraryRepo.getResource(itemSlug, resourceSlug)
            }
            mResourceHtml = resource?.content ?: ""
            mResourceTitle = resource?.name ?: ""
            // Analytics
            val item = libraryViewModel.currentLibraryItem.value
            val curRef = libraryViewModel.curRef.value
            // The event is logged only when the item name, the resource name and the current
            // reference are all non-null.
            if (item?.name != null && resource?.name != null && curRef != null) {
                Analytics.logOpenLibraryItemResource(
                    item.name, resource.name, curRef
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLibraryHtmlBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        val context = requireContext().applicationContext
        // This call runs before the stylesheet below is read, and articleFile is forced non-null
        // there, so a null file throws while the view is being built.
        setArticleTemplateFile(context, uiSettings)
        val formattedHtml = """
            <html>
                ${
                """
                <head>
                    <style>
                        ${mSettings.articleFile!!.readText()}
                    </style>
                    <script type=text/javascript src=file:///android_asset/JS/javascript.js> </script>
                </head>
            """.trimIndent()
                }
                <body>
                    $mResourceHtml
                </body>
            </html>
        """.trimIndent()
        binding.webView.loadDataWithBaseURL(
            "file:///android_asset/", formattedHtml, "text/html", "UTF-8", null
        )
        // shouldOverrideUrlLoading returns true for every URL, so the WebView itself never
        // navigates away from the page.
        binding.webView.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val index = max(
                    0, url.length - 3
                ) //todo: add other image formats here if we support more
                val ext = url.substring(index)
                if (ext != "jpg" && ext != "png") {
                    val answer = URLDecoder.decode(url, "utf-8")
                    val passage = answer.removePrefix("file:///").trim('/')
                    try {
                        val bibleRef = BibleRef.parseBibleRef(passage)
                        bibleViewModel.pushToTextNavStack(bibleRef)
                    } catch (ignored: IllegalArgumentException) {
                        // this may or may not actually be a bible ref
                    }
                } else {
                    if (url.startsWith("http")) {
                        binding.imageView.visibility = View.VISIBLE
                        binding.webView.visibility = View.GONE
                        setImage(Uri.parse(url))
                    } else {
                        // must be a local asset
                        binding.imageView.visibility = View.VISIBLE
                        binding.webView.visibility = View.GONE
                        setImage(Uri.fromFile(File(url.removePrefix("file://"))))
                    }
                }

                // stay in the app, don't load in webview
                return true
            }
        }
        // Collection is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // does not touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // This collects for the view's lifecycle and re-pads the layout whenever the sheet
            // enters or leaves the anchored state.
            activityViewModel.bottomSheetState.collect {
                binding.mainLayout.padForAnchoredState(it.visibilityState == BottomSheetVisibilityState.Anchored)
            }
        }
        return binding.root
    }

    private fun configureSliderBar() {
        // Sets the shared bottom sheet to this resource's title with library controls, replacing
        // whatever the previous screen set there.
        activityViewModel.updateBottomSheet(title = mResourceTitle, showLibraryControls = true)
    }

    override fun onResume() {
        super.onResume()
        configureSliderBar()
    }

    /**
     * A fragment shown through show/hide gets no onResume, so the sheet is reconfigured here when
     * it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            configureSliderBar()
        }
    }

    private fun setImage(image: Uri) {
        val context = requireContext()
        val request = ImageRequest.Builder(context)
            .data(image)
            .target(object: Target {
                override fun onError(error: Drawable?) {
                    // intentionally blank
                }

                override fun onStart(placeholder: Drawable?) {
                    // intentionally blank
                }

                override fun onSuccess(result: Drawable) {
                    // The cast to BitmapDrawable supplies the bitmap that the subsampling image
                    // view needs.
                    val bitmap = (result as BitmapDrawable).bitmap
                    binding.imageView.setImage(ImageSource.bitmap(bitmap))
                    binding.imageView.tag = "SET"
                }
            }).build()

        // The load runs asynchronously, and the target callbacks fill the image view when it
        // finishes.
        Coil.imageLoader(context).enqueue(request)
    }
}
