/*
 * Hosts the Compose ChapterPicker inside a Fragment and passes each chosen reference back through
 * the Fragment Result API. onCreateView builds a ComposeView styled with TelvebexTheme. When the
 * picker calls onChapterSelected, the reference goes into a bundle under BIBLE_REF and is
 * published with the BOOK_PICKER request key. Any listener registered for that key receives it.
 */
package com.lanmetra.esv.ui.bible.bookpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.theme.TelvebexTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class BookPickerFragment : Hilt_BookPickerFragment() {
    @Inject
    lateinit var mSettings: Settings

    @OptIn(ExperimentalAnimationApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =
            ComposeView(requireContext()).apply {
                setContent {
                    TelvebexTheme {
                        // Every selection sets a new result. The Fragment Result API keeps only
                        // the latest pending result for a key, so a listener that is not yet
                        // active sees only the last choice.
                        ChapterPicker(
                            onChapterSelected = { verseRef ->
                                setFragmentResult(BOOK_PICKER, bundleOf(BIBLE_REF to verseRef))
                            }
                        )
                    }
                }
            }
        return view
    }

    companion object {
        /**
         * Bundle key that the selected reference is stored under.
         */
        const val BIBLE_REF: String = "bible_ref"
        const val BOOK_PICKER: String = "book_picker"
        const val VERSE_LOCATION: String = "verse_location"
    }
}
