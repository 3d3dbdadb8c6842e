/*
 * Opens the library panel from the launched Bible screen, downloads and opens an item, and checks
 * its chapter notes, links, table of contents and a study answer saved to the server. start makes
 * the device look online and gives Picasso its context before any launch. openItem taps a cover
 * once to download and again to open unless the content is already kept. Notes are tapped at real
 * text positions, web links are handed straight to the WebView's client, and call speaks to the
 * server's API directly to sign in and to read stored answers.
 */
package com.lanmetra.esv.ui.library

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanmetra.esv.R
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.library.ui.ResourceFragment
import com.lanmetra.esv.library.ui.TableOfContentsFragment
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.StartedApp
import com.lanmetra.esv.ui.bible.BibleFragment
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.utils.ApiManagerImpl
import com.lanmetra.esv.views.NoteTextView
import com.lanmetra.esv.views.telvebex.TelvebexRelativeLayoutButton
import com.squareup.picasso.PicassoProvider
import com.telvebex.bibleref.BibleRef
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The library panel as the app opens it (Bible screen → library button), with the catalogue and
 * study content from the stand-in server: an item's notes for the chapter and their links, its
 * table of contents, and the study questions whose answers the server keeps.
 */
// Native graphics: real text layout, so a tap lands on the link under it.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {
    /**
     * The application context, for the settings, the connectivity shadow, the database and the
     * signed-in key.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @get:Rule
    val app = StartedApp()

    @Before
    fun start() {
        Settings(context).markTutorialCompleted()
        // Online: the start's sync fetches the catalogue and a tap may download.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // Robolectric creates no content provider at the start: Picasso's gets its context here.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    private fun bible() = app.activity.getForegroundFragment() as BibleFragment

    /** The screen the library panel shows. */
    private fun library(): Fragment =
        (bible().childFragmentManager.findFragmentByTag(BibleFragment.FRAG_TAG_LIBRARY_NAVHOST) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Unchecked generic: a wrong T fails only at the call site, as a ClassCastException.
     */
    private fun <T : View> find(id: Int): T = library().requireView().findViewById(id)

    /**
     * Opens the library from the Bible screen, downloads the study content of the item [name] (the
     * first tap on its cover) and opens it (the second tap).
     */
    private fun openItem(name: String) {
        app.launch()
        app.waitFor { bible().view != null }
        bible().requireView().findViewById<View>(R.id.library_button).performClick()
        // lateinit because the cover is assigned inside the waiting lambda.
        lateinit var cover: View
        // The lambda yields true only after first finds the cover, searching every gallery row of
        // every section; until then first throws.
        app.waitFor {
            cover = find<ViewGroup>(R.id.container).children
                .flatMap { it.findViewById<RecyclerView>(R.id.gallery_study).children }
                .first { it.findViewById<View>(R.id.image_button).contentDescription == name }
            true
        }
        // The first tap downloads the study content (the cover's bar shows its progress), the next
        // opens it; content kept from an earlier download opens at once.
        val progress = cover.findViewById<ProgressBar>(R.id.progress_bar)
        cover.findViewById<View>(R.id.image_button).performClick()
        // Either the tap opened the item at once or the download bar reached 100.
        app.waitFor { library() is LibraryItemFragment || progress.progress == 100 }
        // The second tap is made only when the first did not already open the item.
        if (library() !is LibraryItemFragment) cover.findViewById<View>(R.id.image_button).performClick()
        // Content is ready once the item's loading circle is gone.
        app.waitFor { library() is LibraryItemFragment && find<View>(R.id.loading_circle).visibility == View.GONE }
    }

    /** The item screen's rows between its Table of Contents button and the closing spacer. */
    private fun itemRows(): List<View> = find<ViewGroup>(R.id.view_creator_wrapper).children.toList().drop(1).dropLast(1)

    /**
     * The cast fails for any row that is not a button.
     */
    private fun buttonText(view: View) = (view as TelvebexRelativeLayoutButton).mTextView.text.toString()

    /** Taps [text] inside [view]'s text, where a short press follows the link under the finger. */
    private fun tapText(view: TextView, text: String) {
        // The middle of the first occurrence: for "Introduction", 12 characters, that is its start
        // + 6.
        val offset = view.text.indexOf(text) + text.length / 2
        val layout = view.layout
        val line = layout.getLineForOffset(offset)
        // The layout gives positions inside the text area, so the padding is added to reach view
        // coordinates.
        val x = layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.totalPaddingTop
        // Down and up 50 ms apart make a short press, not a long one.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Follows [url] from the article as a tap on its link would. */
    private fun followLink(url: String) {
        val webView = find<WebView>(R.id.web_view)
        // The client is called directly, as a tap on a link in the page would call it.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)
    }

    /**
     * The HTML the fragment last passed to loadDataWithBaseURL.
     */
    private fun articleHtml() = shadowOf(find<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data

    private fun bibleRef() = bible().viewModel.bibleRef.value

    @Test
    fun itemNotesForTheChapterLinkToAnArticleAndTheBible() {
        openItem("Sample Study Notes")
        // Genesis 1: its introduction first, then its notes in verse order; John's note is not shown.
        val rows = itemRows()
        assertEquals(
            listOf(
                "Introduction",
                "Placeholder study note on the opening verses.",
                "Placeholder study note with links: see the Introduction and John 1:1.",
            ),
            rows.map { if (it is NoteTextView) it.text.toString().trim() else buttonText(it) },
        )
        val notes = rows.filterIsInstance<NoteTextView>()

        // notes[1] is the second note, the one with links.
        tapText(notes[1], "John 1:1")
        // Book 43 is John.
        app.waitFor { bibleRef() == BibleRef(43, 1, 1) }

        tapText(notes[1], "Introduction")
        app.waitFor { library() is ResourceItemHtmlFragment }
        assertTrue(articleHtml().contains("Placeholder introduction text"))
        // The space is percent-encoded in the file URL; Romans is book 45.
        followLink("file:///Romans%208:28")
        app.waitFor { bibleRef() == BibleRef(45, 8, 28) }
    }

    @Test
    fun tableOfContentsListsGroupsAndTheirArticles() {
        openItem("Sample Study Notes")
        (find<ViewGroup>(R.id.view_creator_wrapper).getChildAt(0) as TelvebexRelativeLayoutButton).performClick()
        app.waitFor { library() is TableOfContentsFragment }
        val groups = find<RecyclerView>(R.id.list)
        val groupNames = groups.children.map { it.findViewById<TextView>(R.id.text_view).text.toString() }.toList()
        // Sorted, so the order of the groups is not checked.
        assertEquals(listOf("Charts", "Introductions"), groupNames.sorted())

        groups.children.first { it.findViewById<TextView>(R.id.text_view).text.toString() == "Introductions" }
            .findViewById<View>(R.id.wrapper).performClick()
        app.waitFor { library() is ResourceFragment }
        val resources = find<RecyclerView>(R.id.list)
        app.waitFor { resources.childCount == 1 }
        resources.getChildAt(0).findViewById<View>(R.id.wrapper).performClick()
        app.waitFor { library() is ResourceItemHtmlFragment }
        assertTrue(articleHtml().contains("Placeholder introduction text"))
    }

    @Test
    fun answerToAStudyQuestionIsKeptOnTheServer() {
        // Signed in as the sign-in screen leaves it: the token on the user row and kept as the key.
        val token = call("POST", "login/", """{"email": "reader@example.com", "password": "placeholder-password"}""", null)
            .get("userauth").asString
        // The token goes both on the database's user row and into the API key store.
        DatabaseClient(context).updateUser(token)
        ApiManagerImpl().setUserKey(token, context)

        openItem("Knowing the Bible")
        // single() fails unless the item shows exactly one lesson.
        val lesson = itemRows().single()
        assertTrue(buttonText(lesson), buttonText(lesson).startsWith("Lesson: Lesson 1"))
        lesson.performClick()
        app.waitFor { library() is KTBFragment }

        // Per question its text and an answer editor, then the text after the last question.
        val container = find<ViewGroup>(R.id.container)
        // Two questions, each a text and an editor, plus the text after the last: 2 × 2 + 1 = 5,
        // so child 1 is the first question's editor.
        assertEquals(5, container.childCount)
        val editor = container.getChildAt(1).findViewById<RichEditText>(R.id.rt_edit_text)
        editor.setText("My answer")
        // The button holder under the editor sends the answer.
        container.getChildAt(1).findViewById<View>(R.id.button_holder).performClick()
        // Polls the server until the first question's stored answer contains the typed text.
        app.waitFor { call("GET", "ktb-answers/lesson-1/", null, token).get("q1")?.asString?.contains("My answer") == true }
    }

    /** A request to the stand-in server's API, as the user of [token] when given. */
    private fun call(method: String, path: String, body: String?, token: String?): JsonObject {
        // The server's base URL is read from a system property; the API is under its /v3/ path.
        val connection = URL(System.getProperty(BaseUrls.SERVER_PROPERTY) + "/v3/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("X-APIKEY", "test")
        connection.setRequestProperty("Content-Type", "application/json")
        // The user header is sent only when a token is given, as for the sign-in call.
        token?.let { connection.setRequestProperty("X-USERAUTH", it) }
        if (body != null) {
            connection.doOutput = true
            // use closes the stream once the body is written; toByteArray encodes it as UTF-8.
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // An error status makes inputStream throw, which fails the test there.
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
    }
}
