/*
 * Shows a popup of actions for a selected verse range (copy, share, note, favourite, highlight
 * colour and bookmark colour) and saves the user's choices when it closes. onCreate reads the
 * arguments written by newInstance. onCreateView inflates the layout, caches its views, loads the
 * note, favourite, highlight and bookmark state for the low verse from DatabaseClient, shows that
 * state in the icons, then wires the click listeners. Most clicks change only flags and the
 * "active"/"not_active" view tags, which are the state shared between click handlers and save
 * methods. Highlight and bookmark writes, and adding a favourite, happen together in
 * saveAndCloseVersePopUp, after which the parent fragment is notified through VersePopUpListener.
 */
package com.lanmetra.esv.ui.bible.popups.versepopup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.lanmetra.esv.R
import com.lanmetra.esv.bible.ui.domain.SelectedText
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed
import com.lanmetra.esv.dbclient.models.bible.Favorite
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.bible.BibleViewModel
import com.lanmetra.esv.utils.ResizeAnimation
import com.lanmetra.esv.utils.TimeHelper
import com.lanmetra.esv.utils.Util
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_VersePopUpFragment, which injects the two lateinit fields below when the
 * fragment attaches, so they are set before onCreateView reads from the database client.
 */
@AndroidEntryPoint(Fragment::class)
class VersePopUpFragment : Hilt_VersePopUpFragment() {
    private val bibleViewModel: BibleViewModel by activityViewModels()

    /**
     * Used for every read and write of notes, favourites, highlights and bookmarks. Its
     * user.auth_key being empty or not picks, at each write, between the local update calls and
     * the server update calls.
     */
    @Inject
    lateinit var _userInstance: DatabaseClient

    /**
     * Read only by the copy action: copy_headings and copy_verse_numbers must each equal 1 to add
     * the title or the bracketed verse number.
     */
    @Inject
    lateinit var mSettings: Settings

    //Data fields
    private var mLowIndex: Int
    /**
     * With mLowIndex above, these are the selection bounds from the arguments; nothing in this
     * class uses them except getLowIndex and getHighIndex.
     */
    private var mHighIndex: Int
    /**
     * Verse ids of the selection's two ends. Every lookup and write here keys on mLowVerse alone,
     * and mHighVerse only extends the title when it differs.
     */
    private var mLowVerse: String
    private var mHighVerse: String
    /**
     * Text of the selection, stored as the text of a newly created highlight in
     * saveHighlightState.
     */
    private var mSelectedString: String
    /**
     * Filled from the "position" argument and only returned by getAbsChapterNum.
     */
    private var mAbsChapterNum: Int

    /**
     * Views cached by setViews. They stay null until onCreateView runs, which is why every handler
     * force-unwraps them.
     */
    private var mFavoritesImage: ImageView? = null
    private var mNoteImage: ImageView? = null
    private var mHighlightLeft: ImageButton? = null
    private var mHighlightCenter: ImageButton? = null
    private var mHighlightRight: ImageButton? = null
    private var mBookmarkLeft: ImageButton? = null
    private var mBookmarkCenter: ImageButton? = null
    private var mBookmarkRight: ImageButton? = null

    private var mNoteButton: RelativeLayout? = null
    private var mFavoritesButton: RelativeLayout? = null
    private var mHighlightButton: RelativeLayout? = null
    private var mShareButton: RelativeLayout? = null
    private var mBookmarkButton: RelativeLayout? = null
    private var mCopyButton: RelativeLayout? = null
    private var mVersePopupBackground: RelativeLayout? = null
    private var mVersePopupLayout: RelativeLayout? = null
    private var mVerseLocationText: TextView? = null

    private var mVerseX = 0f
    private var mVerseY = 0f

    /**
     * Built once in onCreateView and reused as the copy heading, the share heading and the copy
     * toast text.
     */
    private var mVerseTitle: String? = null
    /**
     * Pending favourite choice: the click handler flips it, and saveFavoriteState compares it with
     * the database when the popup closes.
     */
    private var mIsVerseFavorited = false
    private var mHasVerseNote = false
    /**
     * Set true by setHighlightActive and false when an active colour is tapped off; it reflects
     * the buttons, not the stored highlight, and is only read through isVerseHighlighted.
     */
    private var mIsVerseHighlighted = false
    /**
     * Set true by the expand methods and never set back to false in this class, so once a row is
     * open its buttons act as colour toggles; mIsBookMarkExpanded also decides whether
     * saveBookmarks writes anything.
     */
    private var mIsHighlightExpanded = false
    private var mIsBookMarkExpanded = false

    /**
     * Assigned at the end of setOnClickListeners only when the parent fragment implements the
     * interface; otherwise it stays null and both callbacks are skipped.
     */
    private var mVersePopUpListener: VersePopUpListener? = null

    /**
     * The six data fields have no initializer, so this block gives the values kept when no
     * arguments bundle is set: -1 for the indices and chapter, empty strings otherwise.
     */
    init {
        mLowIndex = -1
        mHighIndex = -1
        mLowVerse = ""
        mHighVerse = ""
        mSelectedString = ""
        mAbsChapterNum = -1
    }

    /**
     * Implemented by the parent fragment: onVersePopUpOpenNote gets a bundle with "note" and
     * "title" from the note button, and onVersePopUpDone is called after saveAndCloseVersePopUp
     * has issued its writes.
     */
    interface VersePopUpListener {
        fun onVersePopUpOpenNote(notesBundle: Bundle)

        fun onVersePopUpDone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys are the companion constants, which must equal the literal keys newInstance writes.
        // A missing string key makes the !! throw, while a missing int key reads as 0, not the -1
        // default.
        if (arguments != null) {
            mLowIndex = requireArguments().getInt(ARG_LOW_INDEX)
            mHighIndex = requireArguments().getInt(ARG_HIGH_INDEX)
            mLowVerse = requireArguments().getString(ARG_LOW_VERSE)!!
            mHighVerse = requireArguments().getString(ARG_HIGH_VERSE)!!
            mSelectedString = requireArguments().getString(ARG_SELECTED_STRING)!!
            mAbsChapterNum = requireArguments().getInt(ARG_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val v: View = inflater.inflate(R.layout.fragment_verse_popup, container, false)
        setViews(v)

        // Set Verse Title to display at top of window, ie. John 3:16-17
        val context: Context = requireContext()
        mVerseTitle = Util.getLocationTitleFromVerseId(mLowVerse, context)
        // For a range, characters 5 to 7 of the high id are parsed as an integer and appended
        // after a dash, so digits "009" add "-9" to the title.
        if (mLowVerse != mHighVerse) {
            mVerseTitle = mVerseTitle.toString() + "-" + Integer.valueOf(mHighVerse.substring(5, 8))
        }
        mVerseLocationText!!.setText(mVerseTitle)

        // Check if highlighted, favorited, or has note
        mHasVerseNote = _userInstance.doesNoteExist(mLowVerse)
        // All three checks use the low verse only. The highlight object is kept so its colour can
        // choose the active button below.
        mIsVerseFavorited = _userInstance.doesFavoriteExistWithoutDelete(mLowVerse)
        val highlight: Highlight? = _userInstance.getHighlightByLocation(mLowVerse)
        mIsVerseHighlighted = highlight != null
        if (mHasVerseNote) {
            mNoteImage!!.setBackgroundResource(R.drawable.ic_note_active)
        }
        if (mIsVerseFavorited) {
            mFavoritesImage!!.setBackgroundResource(R.drawable.fav_filled)
        }
        // A stored highlight opens the colour row without animation. setHighlightActive maps "red"
        // to the left button, "blue" to the centre, and any other colour to the right.
        if (mIsVerseHighlighted) {
            expandHighlightLayout(false)
            setHighlightActive(highlight!!.color)
        }
        // getBookMarks is force-unwrapped, so it must return a triple here. Each element holds one
        // verse_location for its colour.
        val bookmarks: Triple<BookmarkRed, BookmarkBlue, BookmarkGold>? = _userInstance.getBookMarks()
        val redBook: BookmarkRed = bookmarks!!.first
        val blueBook: BookmarkBlue = bookmarks.second
        val goldBook: BookmarkGold = bookmarks.third
        // Example: red stored at this verse while blue and gold are elsewhere expands the row and
        // leaves only the left button active. If none match, the row stays closed and no bookmark
        // tag is set here.
        if (redBook.verse_location == mLowVerse || blueBook.verse_location == mLowVerse || goldBook.verse_location == mLowVerse) {
            expandBookmarkLayout(false)
            setRedBookMarkActive(redBook.verse_location == mLowVerse)
            setBlueBookMarkActive(blueBook.verse_location == mLowVerse)
            setGoldBookMarkActive(goldBook.verse_location == mLowVerse)
        }

        // Set click listeners
        setOnClickListeners()
        return v
    }

    /**
     * Looks up views in the freshly inflated root. It must run before any code that force-unwraps
     * the cached fields.
     */
    private fun setViews(v: View) {
        mNoteButton = v.findViewById(R.id.note)
        mFavoritesButton = v.findViewById(R.id.favorites)
        mHighlightButton = v.findViewById(R.id.highlight)
        mShareButton = v.findViewById(R.id.share)
        mBookmarkButton = v.findViewById(R.id.bookmark)
        mCopyButton = v.findViewById(R.id.copy)
        mFavoritesButton = v.findViewById(R.id.favorites)
        mVersePopupBackground = v.findViewById(R.id.verse_popup_background)
        mVersePopupLayout = v.findViewById(R.id.verse_popup_layout)
        mVerseLocationText = v.findViewById(R.id.verse_location_text)
        mNoteImage = v.findViewById(R.id.note_image)
        mFavoritesImage = v.findViewById(R.id.favorites_image)
        mHighlightLeft = v.findViewById(R.id.highlight_left)
        mHighlightCenter = v.findViewById(R.id.highlight_center)
        mHighlightRight = v.findViewById(R.id.highlight_right)
        mBookmarkLeft = v.findViewById(R.id.bookmark_left)
        mBookmarkCenter = v.findViewById(R.id.bookmark_center)
        mBookmarkRight = v.findViewById(R.id.bookmark_right)
    }

    private fun setOnClickListeners() {
        // Tapping the background view writes favourite, highlight and bookmark state, then
        // notifies the parent.
        mVersePopupBackground!!.setOnClickListener(View.OnClickListener { saveAndCloseVersePopUp() })

        //Set Copy Action Listeners
        mCopyButton!!.setOnClickListener(View.OnClickListener {
            // Look up the verse text in the book's string array resource
            val context: Context = requireContext().getApplicationContext()
            // The book title from the verse's position, with spaces replaced by underscores, names
            // the string array: a title "1 John" gives "book_1_John".
            var formattedTitle: String =
                Util.getTitleFromPosition(Util.getPositionFromVerseId(context, mLowVerse))
            formattedTitle = formattedTitle.replace(' ', '_')
            // getIdentifier returns 0 when no array has that name, and getStringArray(0) then
            // throws Resources.NotFoundException.
            val bookArrayId: Int = requireContext().getApplicationContext().getResources()
                .getIdentifier(
                    "book_" + formattedTitle,
                    "array",
                    requireContext().getApplicationContext().getPackageName()
                )
            val books: Array<String> =
                requireContext().getApplicationContext().getResources()
                    .getStringArray(bookArrayId)
            var verseText: String = ""
            // The first entry containing the low verse id wins. Its text is what lies after the
            // first '#' within the part before the first '^', so "a#b^c" yields "b". An entry
            // without '#' makes index 1 throw. Only the low verse is looked up, so for a range the
            // title spans the range but the text is one verse.
            for (verse: String in books) {
                if (verse.contains(mLowVerse)) {
                    verseText = verse.split('^')[0].split('#')[1]
                    break
                }
            }
            // With no matching entry the text stays empty, and the handler returns without copying
            // or showing a toast.
            if (verseText == "") {
                return@OnClickListener
            }

            //Format copy string based on user settings
            var clipboardmessage: String =
                if (mSettings.copy_headings == 1) mVerseTitle.toString() + "\n\n" else ""
            // With both settings on and digits "016" at positions 5 to 7, the message is the
            // title, a blank line, "[16] " and the text. With both off it is the text alone.
            clipboardmessage += if (mSettings.copy_verse_numbers == 1) "[" + Integer.valueOf(
                mLowVerse.substring(
                    5,
                    8
                )
            ) + "] " else ""
            clipboardmessage = clipboardmessage + verseText

            //Copy text to clipboard
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is given an empty label; only the text matters to the paste target.
            val clip: ClipData = ClipData.newPlainText("", clipboardmessage)
            clipboard.setPrimaryClip(clip)

            //Create Toast that verse text was copied successfully
            var toast: Toast? = Toast(getContext())
            // The toast uses a custom view inflated from toast_layout, shows "<title> Copied" and
            // is centred on screen.
            toast!!.duration = Toast.LENGTH_SHORT
            val inflater =
                requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customToast: View = inflater.inflate(R.layout.toast_layout, null)
            val toastText: TextView = customToast.findViewById(R.id.toast_text)
            toastText.text = "$mVerseTitle Copied"
            toast!!.setView(customToast)
            toast!!.setGravity(Gravity.CENTER, 0, 0)
            toast!!.show()
        })

        //Set Share Action Listeners
        mShareButton!!.setOnClickListener(View.OnClickListener {
            // Look up the verse text in the book's string array resource
            val context: Context = requireContext().getApplicationContext()
            // Same lookup as the copy action. Sharing ignores the copy settings and always
            // includes the title and the bracketed verse number.
            var formattedTitle: String =
                Util.getTitleFromPosition(Util.getPositionFromVerseId(context, mLowVerse))
            formattedTitle = formattedTitle.replace(' ', '_')
            val bookArrayId: Int = requireContext().getApplicationContext().getResources()
                .getIdentifier(
                    "book_" + formattedTitle,
                    "array",
                    requireContext().getPackageName()
                )
            val books: Array<String> =
                requireContext().getApplicationContext().getResources()
                    .getStringArray(bookArrayId)
            var verseText: String = ""
            for (verse: String in books) {
                if (verse.contains(mLowVerse)) {
                    verseText = verse.split('^')[0].split('#')[1]
                    break
                }
            }
            if (verseText == "") {
                return@OnClickListener
            }

            //Format Share message
            var clipboardmessage: String =
                mVerseTitle.toString() + "\n\n[" + Integer.valueOf(mLowVerse.substring(5, 8)) + "] " + verseText

            //Share using Android Standard Share Dialog
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, clipboardmessage)
            sharingIntent.setType("text/plain")
            // A chooser with a null title lets the user pick any app that accepts ACTION_SEND with
            // plain text.
            startActivity(
                Intent.createChooser(
                    sharingIntent,
                    null
                )
            )
        })

        //Set Note Action Listener
        mNoteButton!!.setOnClickListener(View.OnClickListener {
            // Passes the saved note for the low verse, or a new Note with empty text and the
            // current timestamp when none exists, together with the location title. The popup
            // stays open and writes nothing here.
            val actualNote: Note? = _userInstance.getNoteByLocation(mLowVerse)
            val notesBundle: Bundle = bundleOf(
                "note" to (actualNote ?: Note(0, mLowVerse, "", TimeHelper.getCurrentTimeStamp(), "", 0)),
                "title" to Util.getLocationTitleFromVerseId(mLowVerse, requireContext())
            )
            mVersePopUpListener?.onVersePopUpOpenNote(notesBundle)
        })

        //Set Favorite Action Listener
        mFavoritesButton!!.setOnClickListener(View.OnClickListener {
            // Unfavouriting deletes at once through deleteFavorite, while favouriting only sets
            // the flag and icon; the record is added by saveFavoriteState when the popup closes.
            if (mIsVerseFavorited) {
                _userInstance.deleteFavorite(mLowVerse, false)
                mIsVerseFavorited = false
                mFavoritesImage!!.setBackgroundResource(R.drawable.favorites)
            } else {
                mIsVerseFavorited = true
                mFavoritesImage!!.setBackgroundResource(R.drawable.filled)
            }
        })

        //Set Highlight Action Listener
        mHighlightButton!!.setOnClickListener(View.OnClickListener { if (!mIsHighlightExpanded) expandHighlightLayout() })
        // Tapping an inactive colour selects it and clears the other two. Tapping the active
        // colour clears it and immediately saves and closes, so saveHighlightState then finds no
        // active button and removes the stored highlight.
        mHighlightLeft!!.setOnClickListener(View.OnClickListener {
            if (mHighlightLeft!!.tag == "not_active") {
                setHighlightActive("red")
            } else {
                mHighlightLeft!!.setBackgroundResource(R.drawable.ic_highlight)
                mHighlightLeft!!.setTag("not_active")
                mIsVerseHighlighted = false
                saveAndCloseVersePopUp()
            }
        })
        // The centre button also opens the row: before expansion a tap only expands it, and
        // afterwards it toggles blue like the side buttons.
        mHighlightCenter!!.setOnClickListener(View.OnClickListener {
            if (mIsHighlightExpanded) {
                if (mHighlightCenter!!.tag == "not_active") {
                    setHighlightActive("blue")
                } else {
                    mHighlightCenter!!.setBackgroundResource(R.drawable.ic_highlight)
                    mHighlightCenter!!.setTag("not_active")
                    mIsVerseHighlighted = false
                    saveAndCloseVersePopUp()
                }
            } else {
                expandHighlightLayout()
            }
        })
        mHighlightRight!!.setOnClickListener(View.OnClickListener {
            if (mHighlightRight!!.tag == "not_active") {
                // "gold" reaches the else branch of setHighlightActive, the same right button used
                // for any non-red, non-blue colour.
                setHighlightActive("gold")
            } else {
                mHighlightRight!!.setBackgroundResource(R.drawable.ic_highlight)
                mHighlightRight!!.setTag("not_active")
                mIsVerseHighlighted = false
                saveAndCloseVersePopUp()
            }
        })

        //Set Bookmark Action Listener
        mBookmarkButton!!.setOnClickListener(View.OnClickListener { if (!mIsBookMarkExpanded) expandBookmarkLayout() })
        // Bookmark buttons only flip their own tag and icon. Unlike highlights, several colours
        // can be active at once, and nothing is saved before close. A tag other than "not_active",
        // including none, passes false here.
        mBookmarkLeft!!.setOnClickListener(View.OnClickListener { setRedBookMarkActive(mBookmarkLeft!!.tag == ("not_active")) })
        // Like the highlight centre, an inactive centre bookmark only opens the row until it is
        // expanded, then toggles blue.
        mBookmarkCenter!!.setOnClickListener(View.OnClickListener {
            if (mBookmarkCenter!!.tag == ("not_active")) {
                if (mIsBookMarkExpanded) {
                    setBlueBookMarkActive(true)
                } else expandBookmarkLayout()
            } else {
                setBlueBookMarkActive(false)
            }
        })
        mBookmarkRight!!.setOnClickListener(View.OnClickListener { setGoldBookMarkActive(mBookmarkRight!!.tag == ("not_active")) })
        // Only a parent fragment can receive callbacks; when the popup has no parent fragment the
        // listener is null and both callbacks are skipped.
        if ((getParentFragment() is VersePopUpListener)) {
            this.mVersePopUpListener = getParentFragment() as VersePopUpListener
        } else {
            this.mVersePopUpListener = null
        }
    }

    /**
     * Shows the side buttons, swaps the row's words, and triples the row's width, animated over
     * 200 ms or set directly. A second call would triple again, so click handlers check
     * mIsBookMarkExpanded first. The width comes from layoutParams, so the tripling assumes a
     * fixed pixel size there: 80 px becomes 240 px.
     */
    private fun expandBookmarkLayout(withAnimation: Boolean = true) {
        mBookmarkLeft!!.visibility = View.VISIBLE
        mBookmarkRight!!.visibility = View.VISIBLE
        showColourWords(mBookmarkButton!!)
        if (withAnimation) {
            val a = ResizeAnimation(mBookmarkButton!!)
            a.setDuration(200)
            a.setParams(
                mBookmarkButton!!.layoutParams.width,
                mBookmarkButton!!.layoutParams.width * 3
            )
            mBookmarkButton!!.startAnimation(a)
        } else {
            mBookmarkButton!!.getLayoutParams().width = mBookmarkButton!!.getLayoutParams().width * 3
        }
        mIsBookMarkExpanded = true
    }

    /**
     * Same steps for the highlight row. Its click handlers check mIsHighlightExpanded before
     * calling, and onCreateView calls it at most once per view.
     */
    private fun expandHighlightLayout(withAnimation: Boolean = true) {
        mHighlightLeft!!.visibility = View.VISIBLE
        mHighlightRight!!.visibility = View.VISIBLE
        showColourWords(mHighlightButton!!)
        if (withAnimation) {
            val a = ResizeAnimation(mHighlightButton!!)
            a.setDuration(200)
            a.setParams(
                mHighlightButton!!.layoutParams.width,
                mHighlightButton!!.layoutParams.width * 3
            )
            mHighlightButton!!.startAnimation(a)
        }else {
            mHighlightButton!!.getLayoutParams().width =
                mHighlightButton!!.getLayoutParams().width * 3
        }
        mIsHighlightExpanded = true
    }

    /** Opened, a row's colour buttons carry their colours' words in place of the row's own. */
    private fun showColourWords(row: ViewGroup) {
        // Only direct TextView children are touched: those tagged "colour" become visible and
        // every other TextView is hidden, while buttons and other views keep their visibility.
        row.children.filterIsInstance<TextView>().forEach { it.isVisible = it.tag == "colour" }
    }

    /**
     * Writes nothing unless the bookmark row was opened. For each colour, the button tag is
     * compared with where that colour's bookmark is stored. If the button is active and the
     * bookmark is stored elsewhere, it moves to the low verse with the current timestamp. If the
     * button is not_active and the bookmark is stored here, it is cleared to an empty location.
     * The other two combinations, or any other tag, write nothing.
     */
    private fun saveBookmarks() {
        if (mIsBookMarkExpanded) {
            val bookmarks: Triple<BookmarkRed, BookmarkBlue, BookmarkGold> =
                _userInstance.getBookMarks()!!
            val redBook: BookmarkRed = bookmarks.first
            val blueBook: BookmarkBlue = bookmarks.second
            val goldBook: BookmarkGold = bookmarks.third
            val timeStampCurrent: String = TimeHelper.getCurrentTimeStamp()
            if (mBookmarkLeft?.tag == "active" && redBook.verse_location != mLowVerse) {
                val redBookAfter: BookmarkRed =
                    BookmarkRed(0, mLowVerse, timeStampCurrent, 0)
                // An empty auth_key picks the local update with the location, timestamp and 1;
                // otherwise the whole bookmark object goes to the server call.
                if (_userInstance.user.auth_key == "") {
                    _userInstance.updateRedBookmarkLocally(
                        redBookAfter.verse_location,
                        redBookAfter.modified,
                        1
                    )
                } else {
                    _userInstance.updateRedBookmarkToServer(redBookAfter)
                }
            } else if (mBookmarkLeft?.tag == "active" && redBook.verse_location == mLowVerse) {
                //NO CHANGE
            } else if (mBookmarkLeft?.tag == "not_active" && redBook.verse_location != mLowVerse) {
                //NO CHANGE
            } else if (mBookmarkLeft?.tag == "not_active" && redBook.verse_location == mLowVerse) {
                // Clearing sends an empty bookmark. The server call gets an extra true argument
                // that the move above does not pass.
                val redBookAfter: BookmarkRed = BookmarkRed(0, "", "", 0)
                if (_userInstance.user.auth_key == "") {
                    _userInstance.updateRedBookmarkLocally(
                        redBookAfter.verse_location,
                        redBookAfter.modified,
                        1
                    )
                } else {
                    _userInstance.updateRedBookmarkToServer(redBookAfter, true)
                }
            }
            // Same four cases for blue, read from the centre button.
            if (mBookmarkCenter?.tag == "active" && blueBook.verse_location != mLowVerse) {
                val blueBookAfter: BookmarkBlue =
                    BookmarkBlue(0, mLowVerse, timeStampCurrent, 0)
                if (_userInstance.user.auth_key == "") {
                    _userInstance.updateBlueBookmarkLocally(
                        blueBookAfter.verse_location,
                        blueBookAfter.modified,
                        1
                    )
                } else {
                    _userInstance.updateBlueBookmarkToServer(blueBookAfter)
                }
            } else if (mBookmarkCenter?.tag == "active" && blueBook.verse_location == mLowVerse) {
                //NO CHANGE
            } else if (mBookmarkCenter?.tag == "not_active" && blueBook.verse_location != mLowVerse) {
                //NO CHANGE
            } else if (mBookmarkCenter?.tag == "not_active" && blueBook.verse_location == mLowVerse) {
                val blueBookAfter: BookmarkBlue = BookmarkBlue(0, "", "", 0)
                if (_userInstance.user.auth_key == "") {
                    _userInstance.updateBlueBookmarkLocally(
                        blueBookAfter.verse_location,
                        blueBookAfter.modified,
                        1
                    )
                } else {
                    _userInstance.updateBlueBookmarkToServer(blueBookAfter, true)
                }
            }
            // Same four cases for gold, read from the right button.
            if (mBookmarkRight?.tag == "active" && goldBook.verse_location != mLowVerse) {
                val goldBookAfter: BookmarkGold =
                    BookmarkGold(0, mLowVerse, timeStampCurrent, 0)
                if (_userInstance.user.auth_key == "") {
                    _userInstance.updateGoldBookmarkLocally(
                        goldBookAfter.verse_location,
                        goldBookAfter.modified,
                        1
                    )
                } else {
                    _userInstance.updateGoldBookmarkToServer(goldBookAfter)
                }
            } else if (mBookmarkRight?.tag == "active" && goldBook.verse_location == mLowVerse) {
                //NO CHANGE
            } else if (mBookmarkRight?.tag == "not_active" && goldBook.verse_location != mLowVerse) {
                //NO CHANGE
            } else if (mBookmarkRight?.tag == "not_active" && goldBook.verse_location == mLowVerse) {
                val goldBookAfter: BookmarkGold = BookmarkGold(0, "", "", 0)
                if (_userInstance.user.auth_key == "") {
                    _userInstance.updateGoldBookmarkLocally(
                        goldBookAfter.verse_location,
                        goldBookAfter.modified,
                        1
                    )
                } else {
                    _userInstance.updateGoldBookmarkToServer(goldBookAfter, true)
                }
            }
        }
    }

    /**
     * The tag string written here is what saveBookmarks reads, so the icon and the tag always
     * change together.
     */
    private fun setRedBookMarkActive(setActive: Boolean) {
        if (setActive) {
            mBookmarkLeft!!.setBackgroundResource(R.drawable.bookmark_filled_red)
            mBookmarkLeft!!.setTag("active")
        } else {
            mBookmarkLeft!!.setBackgroundResource(R.drawable.bookmark_empty)
            mBookmarkLeft!!.setTag("not_active")
        }
    }

    private fun setBlueBookMarkActive(setActive: Boolean) {
        if (setActive) {
            mBookmarkCenter!!.setBackgroundResource(R.drawable.bookmark_filled_blue)
            mBookmarkCenter!!.setTag("active")
        } else {
            mBookmarkCenter!!.setBackgroundResource(R.drawable.bookmark_empty)
            mBookmarkCenter!!.setTag("not_active")
        }
    }

    private fun setGoldBookMarkActive(setActive: Boolean) {
        if (setActive) {
            mBookmarkRight!!.setBackgroundResource(R.drawable.bookmark_filled_gold)
            mBookmarkRight!!.setTag("active")
        } else {
            mBookmarkRight!!.setBackgroundResource(R.drawable.bookmark_empty)
            mBookmarkRight!!.setTag("not_active")
        }
    }

    /**
     * Keeps at most one highlight button active: the named colour's button gets the filled icon
     * and "active", and the other two are reset. Any colour other than "red" or "blue", including
     * null, selects the right button.
     */
    private fun setHighlightActive(color: String?) {
        if (color == "red") {
            mHighlightLeft!!.setBackgroundResource(R.drawable.highlight_filled)
            mHighlightLeft!!.setTag("active")
            mHighlightCenter!!.setBackgroundResource(R.drawable.ic_highlight)
            mHighlightCenter!!.setTag("not_active")
            mHighlightRight!!.setBackgroundResource(R.drawable.ic_highlight)
            mHighlightRight!!.setTag("not_active")
        } else if (color == "blue") {
            mHighlightCenter!!.setBackgroundResource(R.drawable.highlight_filled)
            mHighlightCenter!!.setTag("active")
            mHighlightLeft!!.setBackgroundResource(R.drawable.ic_highlight)
            mHighlightLeft!!.setTag("not_active")
            mHighlightRight!!.setBackgroundResource(R.drawable.ic_highlight)
            mHighlightRight!!.setTag("not_active")
        } else {
            mHighlightRight!!.setBackgroundResource(R.drawable.highlight_filled)
            mHighlightRight!!.setTag("active")
            mHighlightLeft!!.setBackgroundResource(R.drawable.ic_highlight)
            mHighlightLeft!!.setTag("not_active")
            mHighlightCenter!!.setBackgroundResource(R.drawable.ic_highlight)
            mHighlightCenter!!.setTag("not_active")
        }
        mIsVerseHighlighted = true
    }

    /**
     * Matches the stored highlight for the low verse to the buttons; it is called only from
     * saveAndCloseVersePopUp.
     */
    private fun saveHighlightState() {
        val oldHighlight: Highlight? = _userInstance.getHighlightByLocation(mLowVerse)
        if (mHighlightLeft!!.tag == "active" || mHighlightCenter!!.tag == "active" || mHighlightRight!!.tag == "active") {
            var newColor: String? = null
            if (oldHighlight != null) {
                // The first active button, in left, centre, right order, decides. newColor stays
                // null when it equals the stored colour, so an unchanged highlight is not
                // rewritten. Example: stored "red" with the centre active gives "blue" and one
                // update, while stored "red" with the left active writes nothing. The right button
                // maps to "yellow" here.
                if (mHighlightLeft!!.tag == "active" && oldHighlight.color != "red") {
                    newColor = "red"
                } else if (mHighlightCenter!!.tag == "active" && oldHighlight.color != "blue") {
                    newColor = "blue"
                } else if (mHighlightRight!!.tag == "active" && oldHighlight.color != "yellow") {
                    newColor = "yellow"
                }
                if (newColor != null) {
                    oldHighlight.color = newColor
                    // The local branch sets offline to 1 before the local update; the server
                    // branch sends the object as changed.
                    if (_userInstance.user.auth_key == "") {
                        oldHighlight.offline = 1
                        _userInstance.updateHighlightLocally(oldHighlight)
                    } else {
                        _userInstance.updateHighlightToServer(oldHighlight)
                    }
                }
            } else if (_userInstance.user.auth_key == "") {
                newColor =
                    if (mHighlightLeft!!.tag == "active") "red" else if (mHighlightCenter!!.tag == "active") "blue" else "yellow"
                val timeStampCurrent: String = TimeHelper.getCurrentTimeStamp()
                val newHighlight: Highlight = Highlight(
                    0,
                    mLowVerse,
                    mSelectedString,
                    newColor,
                    timeStampCurrent,
                    "",
                    1
                )
                _userInstance.updateHighlightLocally(newHighlight)
            } else {
                newColor =
                    if (mHighlightLeft!!.tag == "active") "red" else if (mHighlightCenter!!.tag == "active") "blue" else "yellow"
                val timeStampCurrent: String = TimeHelper.getCurrentTimeStamp()
                val newHighlight: Highlight = Highlight(
                    0,
                    mLowVerse,
                    mSelectedString,
                    newColor,
                    timeStampCurrent,
                    "",
                    0
                )
                _userInstance.updateHighlightToServer(newHighlight)
            }
        } else {
            // With no active button, a stored highlight is removed: deleted locally by its
            // location, or passed to the server update with true.
            if (oldHighlight != null) {
                if (_userInstance.user.auth_key == "") {
                    _userInstance.deleteHighlightLocally(oldHighlight.verse_location)
                } else {
                    _userInstance.updateHighlightToServer(oldHighlight, true)
                }
            }
        }
    }

    /**
     * Three checks in order. If flagged and doesFavoriteExist is false, it adds a favourite with
     * empty text, the current timestamp, and a last argument of 1 for an empty auth_key or 0
     * otherwise. If flagged and doesFavoriteExistWithDelete is true, it rewrites the stored
     * favourite. If unflagged and doesFavoriteExistWithoutDelete is true, it removes it with the
     * call matching auth_key. Otherwise it writes nothing.
     */
    private fun saveFavoriteState() {
        if (mIsVerseFavorited && !_userInstance.doesFavoriteExist(mLowVerse)) {
            val timeStampCurrent: String = TimeHelper.getCurrentTimeStamp()
            if (_userInstance.user.auth_key == "") {
                _userInstance.addFavorite(
                    mLowVerse,
                    "",
                    timeStampCurrent,
                    null,
                    false,
                    1
                )
            } else {
                _userInstance.addFavorite(
                    mLowVerse,
                    "",
                    timeStampCurrent,
                    null,
                    false,
                    0
                )
            }
        } else if (mIsVerseFavorited && _userInstance.doesFavoriteExistWithDelete(mLowVerse)) {
            val timeStampCurrent: String = TimeHelper.getCurrentTimeStamp()
            val oldFav: Favorite? = _userInstance.getFavoriteByLocation(mLowVerse)
            // oldFav is force-unwrapped, so getFavoriteByLocation must find the record whenever
            // doesFavoriteExistWithDelete reports it. The copy keeps id, location, text and
            // server_id, takes a new timestamp and sets 0 in the last field.
            val newFav: Favorite = Favorite(
                oldFav!!.id, oldFav.verse_location, oldFav.verse_text, timeStampCurrent,
                oldFav.server_id, 0
            )
            _userInstance.updateFavorite(newFav, 0, false, false)
        } else if (!mIsVerseFavorited && _userInstance.doesFavoriteExistWithoutDelete(mLowVerse)) {
            if (_userInstance.user.auth_key == "") {
                _userInstance.serverDeleteSuccessForFavorite(mLowVerse)
            } else {
                _userInstance.deleteFavorite(mLowVerse, false)
            }
        }
    }

    /**
     * These getters return the argument values, or the init defaults when no arguments were given.
     */
    fun getAbsChapterNum(): Int {
        return mAbsChapterNum
    }

    fun getLowIndex(): Int {
        return mLowIndex
    }

    fun getHighIndex(): Int {
        return mHighIndex
    }

    fun getLowerVerse(): String {
        return mLowVerse
    }

    /**
     * Reports the buttons' current state, which is written to the database only when the popup
     * closes.
     */
    fun isVerseHighlighted(): Boolean {
        return mIsVerseHighlighted
    }

    /**
     * This is the only caller of the highlight and bookmark saves. All three saves run before
     * onVersePopUpDone, so the parent is notified only after every write has been issued.
     */
    private fun saveAndCloseVersePopUp() {
        saveFavoriteState()
        saveHighlightState()
        saveBookmarks()
        mVersePopUpListener?.onVersePopUpDone()

    }

    /**
     * Checks the tags in left, centre, right order and returns "red", "blue" or "gold" for the
     * first active button, or null when none is active.
     */
    fun getActiveHighlight(): String? {
        if (mHighlightLeft!!.tag == "active") {
            return "red"
        } else if (mHighlightCenter!!.tag == "active") {
            return "blue"
        } else if (mHighlightRight!!.tag == "active") {
            return "gold"
        }
        return null
    }

    companion object {
        private const val ARG_LOW_INDEX = "started_index"
        private const val ARG_HIGH_INDEX = "end_index"
        private const val ARG_LOW_VERSE = "low_verse"
        private const val ARG_HIGH_VERSE = "high_verse"
        private const val ARG_SELECTED_STRING = "selected_string"
        private const val ARG_POSITION = "position"

        /**
         * Writes the arguments under literal keys equal to the constants above, so onCreate reads
         * them back. The selected text is stored through toString and the verses by their verseId.
         */
        fun newInstance(selectedText: SelectedText, position: Int): VersePopUpFragment {
            val fragment: VersePopUpFragment = VersePopUpFragment()
            val args: Bundle = Bundle()
            args.putInt("started_index", selectedText.lowIndex)
            args.putInt("end_index", selectedText.highIndex)
            args.putString("low_verse", selectedText.lowVerse.verseId)
            args.putString("high_verse", selectedText.highVerse.verseId)
            args.putString("selected_string", selectedText.selectedString.toString())
            args.putInt("position", position)
            fragment.setArguments(args)
            return fragment
        }
    }
}
