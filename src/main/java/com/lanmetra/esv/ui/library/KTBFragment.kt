/*
 * Shows a library resource's HTML as a series of web views, one per study question, each followed
 * by a rich-text editor where the user writes an answer. onCreate loads the resource HTML from the
 * library repository using slugs from the arguments. onCreateView splits that HTML at
 * study-question markers, pairs each piece with its question's data-id, and builds the views.
 * Answers are fetched in the background and filled into editors by data-id, and each editor's save
 * button sends its HTML back through the same data source. The main layout stays invisible until
 * every web view has finished loading and the answer fetch has ended, tracked by a shared counter
 * and flag.
 */
package com.lanmetra.esv.ui.library

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.telvebex.bibleref.BibleRef
import com.squareup.picasso.Picasso
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.KtbAnswersLayoutBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.remote.gateways.KtbAnswersSkyhookDataSource
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.SingleActivityViewModel
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.bible.BibleViewModel
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RTToolbarDefault
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemBold
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemItalic
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemLink
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemListBullet
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemListNumber
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemUnderline
import com.lanmetra.esv.utils.screenHeight
import com.lanmetra.esv.views.ObservableWebView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.net.URLDecoder
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jsoup.Jsoup

/**
 * Hilt fills the injected fields below before onCreate runs, through the generated base class this
 * fragment extends.
 */
@AndroidEntryPoint(Fragment::class)
class KTBFragment : Hilt_KTBFragment() {
    /**
     * Set in onCreateView; the binding accessor below throws if it is read while this is null.
     */
    private var _binding: KtbAnswersLayoutBinding? = null

    @Inject
    lateinit var uiSettings: UISettings

    @Inject
    lateinit var mSettings: Settings

    @Inject
    lateinit var dbClient: DatabaseClient

    @Inject
    lateinit var libraryRepo: LibraryRepository

    @Inject
    lateinit var ktbDataSource: KtbAnswersSkyhookDataSource

    private val activityViewModel: SingleActivityViewModel by activityViewModels()
    private val bibleViewModel: BibleViewModel by activityViewModels()

    private var mResourceTitle: String = ""
    private var mResourceHtml: String = ""
    private var mSlug: String = ""
    /**
     * Counts web views whose onPageFinished has not fired yet; together with mAnswersLoadDone it
     * decides when the main layout is shown.
     */
    private var mWebViewLoadCounter = 0
    private var mAnswersLoadDone = false

    private val binding get() = _binding!!

    /**
     * Arguments are read only when a bundle exists, and a missing key throws through the !!
     * operators. runBlocking waits for the repository so mResourceHtml is ready before
     * onCreateView. A missing resource leaves an empty string, which gives no question pieces and
     * no remainder view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mResourceTitle = requireArguments().getString(ARG_TITLE)!!
            mSlug = requireArguments().getString(ARG_RESOURCE_SLUG)!!
            val slug = requireArguments().getString(ARG_LIBRARY_ITEM_SLUG)!!
            runBlocking {
                mResourceHtml = libraryRepo.getResource(slug, mSlug)?.content ?: ""
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KtbAnswersLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.activityViewModel = activityViewModel
        // Kept invisible until onPageFinished or setAnswerLoaderDone sees that all loading has
        // finished.
        binding.mainLayout.visibility = View.INVISIBLE

        // Called before any getWebView call, which reads mSettings.articleFile and requires it to
        // be non-null.
        mSettings.setArticleTemplateFile()


        val studyQuestionDataIDTexts = ArrayList<Pair<String, String>>()
        var text = mResourceHtml
        // Find all the DataIDs / HTML.
        val jsoupDoc = Jsoup.parse(text)
        val elementsByClass = jsoupDoc.getElementsByClass("study-question")
        var questionCounter = 0

        // Each pass cuts the HTML just after the first "</p>" following a study-question marker,
        // so each piece is that question plus all content before it since the previous cut. The
        // nth piece is paired with the nth Jsoup element of that class, which assumes raw-text
        // order and Jsoup order agree. If a marker has no later "</p>", the rest of the text is
        // taken as the last piece.
        while (text.contains("class=\"study-question\"")) {
            val startOfDataIDHTML = text.indexOf("class=\"study-question\"")
            val endOfParagraph = text.indexOf("</p>", startOfDataIDHTML)
            // The 4 is the length of "</p>", so the cut falls just after the closing tag. For
            // "<p>a</p><p class=\"study-question\" data-id=\"q1\">Q?</p><p>b</p>", the piece ends
            // after "Q?</p>" and "<p>b</p>" is left in text.
            val endOfDataIDHTML = if (endOfParagraph < 0) text.length else endOfParagraph + 4
            val htmlStr = text.substring(0, endOfDataIDHTML)
            val dataIdStr = elementsByClass[questionCounter].attr("data-id")
            questionCounter += 1
            studyQuestionDataIDTexts.add(Pair(dataIdStr, htmlStr))

            // new text
            text = text.substring(endOfDataIDHTML, text.length)
        }

        // Pairs each question's data-id with its editor, so answers fetched later can be routed to
        // the right editor.
        val dataIdToRTEditTextMap = ArrayList<Pair<String, RichEditText>>()

        for (dataIdTextPair in studyQuestionDataIDTexts) {
            // Add question text.
            binding.container.addView(getWebView(dataIdTextPair.second))

            // Add note
            val noteHolder = layoutInflater.inflate(
                R.layout.ktb_note_layout,
                null
            ) as RelativeLayout
            val rtToolBar = noteHolder.findViewById<RTToolbarDefault>(R.id.rt_tool_bar)
            val rtEditText = noteHolder.findViewById<RichEditText>(R.id.rt_edit_text)
            val saveLayout = noteHolder.findViewById<RelativeLayout>(R.id.button_holder)
            // The save button starts hidden and is shown only while its editor has focus.
            saveLayout.visibility = View.GONE
            // Hiding the button and clearing focus come first; the focus listener would hide the
            // button anyway. The note HTML is captured at click time, so edits made later are not
            // part of this save.
            saveLayout.setOnClickListener { layout: View? ->
                layout!!.visibility = View.GONE
                rtEditText.clearFocus()

                val dataID = dataIdTextPair.first
                val noteText = rtEditText.html
                // A failed save (no connection or a server error) shows the save button again so it
                // can be retried.
                lifecycleScope.launch {
                    // Both a thrown exception and a response that is not successful count as a
                    // failed save.
                    val saved = runCatching { ktbDataSource.updateKtbAnswer(mSlug, dataID, noteText).isSuccessful }.getOrDefault(false)
                    if (!saved) layout.visibility = View.VISIBLE
                }
            }
            val type = Typeface.createFromAsset(
                context?.assets,
                "FONT/CONFIRMED/Gotham/Gotham-Light.otf"
            )
            rtEditText.typeface = type
            rtEditText.onFocusChangeListener =
                View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    if (hasFocus) saveLayout.visibility = View.VISIBLE else saveLayout.visibility =
                        View.GONE
                }
            setRTToolbar(rtToolBar, rtEditText)
            dataIdToRTEditTextMap.add(Pair(dataIdTextPair.first, rtEditText))
            binding.container.addView(noteHolder)
        }
        // One web view per question; a non-empty remainder below adds one more.
        mWebViewLoadCounter = studyQuestionDataIDTexts.size



        // Add the remaining content.
        if (text.isNotEmpty()) {
            mWebViewLoadCounter += 1
            binding.container.addView(getWebView(text))
        }

        // Add buffer.
        binding.bottomBufferView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 2 - 96)


        // Get the Study Question answers for the given library item (slug) in the background; each
        // kept answer fills its question's editor. Without answers (none kept, no connection) the
        // editors stay empty.
        lifecycleScope.launch {
            // getOrNull turns any failure into null. setAnswerLoaderDone still runs, so the page
            // is shown even when no answers arrive.
            val answers = runCatching { ktbDataSource.getKtbAnswers(mSlug) }.getOrNull()
            for ((dataId, editText) in dataIdToRTEditTextMap) {
                // Editors whose data-id has no entry in the answers stay empty.
                answers?.get(dataId)?.let { editText.fromHtml(it) }
            }
            setAnswerLoaderDone()
        }
        return binding.root
    }

    /**
     * Decodes the file only to measure it and returns false when it cannot be decoded, leaving the
     * image view untouched. The height is scaled to keep the aspect ratio at the main layout's
     * width: a layout 1080 wide and an image of 540 by 400 give a ratio of 2.0 and a height of
     * 800. Picasso then loads the image into the view asynchronously.
     */
    private fun setImage(context: Context, uri: Uri): Boolean {
        var filePath = uri.path!!
        filePath = filePath.removePrefix("file://")
        val imageBMP = BitmapFactory.decodeFile(filePath) ?: return false
        val aspectRatio = binding.mainLayout.width.toFloat() / imageBMP.width

        val newHeight = (imageBMP.height * aspectRatio).toInt()
        val scaledWidth = imageBMP.width // the original picture width
        val scaledHeight = imageBMP.height // the original picture height


        val picasso = Picasso.get()
        picasso.load(uri)
            .resize(binding.mainLayout.width, newHeight)
            .centerInside()
            .into(binding.imageView)

        binding.imageView.tag = "SET"
        return true
    }

    private fun getWebView(text: String): ObservableWebView {
        val webView =
            layoutInflater.inflate(R.layout.ktb_webview, null) as ObservableWebView
        // The stylesheet link uses this file's absolute path. The base URL below points at the app
        // assets, so the bundled scripts and relative links resolve there.
        val centeredStyle = mSettings.articleFile!!
        val stylesheet =
            "<html><head><link rel=\"stylesheet\" href=\"" + centeredStyle.absolutePath + "\" type=\"text/css\"> " +
                    "<script type=text/javascript src=file:///android_asset/JS/javascript.js> </script>" +
                    "<script type=text/javascript src=file:///android_asset/JS/jquery.js> </script>" +
                    "</head><body>"
        val surroundedText = getString(R.string.library_content_ending_html)
        val data = stylesheet + text + surroundedText

        webView.loadDataWithBaseURL(
            "file:///android_asset/",
            data,
            "text/html",
            "UTF-8",
            null
        )

        webView.webViewClient = object : WebViewClient() {
            // Returns true for every URL, so the web view never navigates by itself; each link
            // either shows an image or is tried as a Bible reference.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.substring(
                        max(0.0, (url.length - 3).toDouble()).toInt()
                    ) == "jpg" || url.substring(max(0.0, (url.length - 3).toDouble()).toInt()) == "png"
                ) {
                    // There is a single image view, so if there are more images in the
                    // Study Question response, only one will show.
                    val uri = Uri.fromFile(File(url.removePrefix("file://")))
                    // On success the image replaces the web view that held the link.
                    if (setImage(context!!.applicationContext, uri)) {
                        binding.imageView.visibility = View.VISIBLE
                        webView.visibility = View.GONE
                    }
                } else {
                    var urlFinal = URLDecoder.decode(url, "utf-8")
                    urlFinal = urlFinal.removePrefix("file:///").trim { currentChar -> currentChar == '/' }
                    try {
                        val ref: BibleRef = BibleRef.parseBibleRef(urlFinal)
                        // A parsed reference is handed to the shared Bible view model with the
                        // flag true.
                        bibleViewModel.setBibleRef(ref, true)
                    } catch (ill: IllegalArgumentException) {
                        // Not a Bible reference; ignore the link.
                    }
                }
                return true
            }

            // The view is revealed only when the last web view finishes and answers are already
            // done, after a 100 ms delay. If the answers finish later, setAnswerLoaderDone reveals
            // the view instead.
            override fun onPageFinished(view: WebView, url: String) {
                mWebViewLoadCounter -= 1
                if (mWebViewLoadCounter == 0 && mAnswersLoadDone) {
                    val handle = Handler()
                    handle.postDelayed({
                        binding.mainLayout.visibility = View.VISIBLE
                    }, 100)
                }
            }
        }
        return webView
    }

    /**
     * Adds the bold, italic, underline, numbered list, bullet list and link items, each built with
     * false, then attaches the toolbar to its editor.
     */
    private fun setRTToolbar(rtToolBar: RTToolbarDefault, rtEditText: RichEditText) {
        rtToolBar.addToolbarItem(RTToolItemBold(false))
        rtToolBar.addToolbarItem(RTToolItemItalic(false))
        rtToolBar.addToolbarItem(RTToolItemUnderline(false))
        rtToolBar.addToolbarItem(RTToolItemListNumber(false))
        rtToolBar.addToolbarItem(RTToolItemListBullet(false))
        rtToolBar.addToolbarItem(RTToolItemLink(false))
        rtEditText.setToolbar(rtToolBar)
    }

    /**
     * Marks the answer fetch as finished. It reveals the layout at once only if no web view is
     * still loading; otherwise the last onPageFinished does it.
     */
    fun setAnswerLoaderDone() {
        mAnswersLoadDone = true
        if (mWebViewLoadCounter == 0) {
            binding.mainLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Reapplies the slider title and the cancel and done buttons each time the fragment resumes or
     * its hidden state changes.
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

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        configureSliderBar()
    }

    /**
     * Keys of the argument bundle read in onCreate; the code reads all three with !!.
     */
    companion object {
        private const val ARG_TITLE = "TITLE"
        private const val ARG_RESOURCE_SLUG = "RESOURCE_SLUG"
        private const val ARG_LIBRARY_ITEM_SLUG = "LIBRARY_ITEM_SLUG"
    }
}
