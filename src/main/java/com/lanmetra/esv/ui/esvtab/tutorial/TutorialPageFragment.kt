/*
 * Renders one tutorial page. It reads its index from the arguments, shows the tutorial drawable at
 * that index, and makes the done hit box visible only on the last index. Tapping the hit box posts
 * an empty TUTORIAL_DONE result to the hosting fragment manager, where TutorialFragment listens
 * for it. Build pages with create() so the argument is always present.
 */
package com.lanmetra.esv.ui.esvtab.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

import com.lanmetra.esv.R

class TutorialPageFragment : Fragment() {

    private var mPageNum: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments() throws IllegalStateException when no arguments were set; getInt falls
        // back to 0 if the key is missing.
        mPageNum = requireArguments().getInt(ARG_PAGE_NUM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // Inflate the layout resource that'll be returned
        val rootView = inflater.inflate(R.layout.fragment_tutorial_page, container, false) as ViewGroup

        val doneButtonHitBox: RelativeLayout = rootView.findViewById(R.id.done_text_hit_box)
        val mImageView: ImageView = rootView.findViewById(R.id.center_view)

        doneButtonHitBox.setOnClickListener {
            // Only the request key matters to the listener, so the bundle is empty.
            setFragmentResult(TUTORIAL_DONE, Bundle())
        }

        val drawables = resources.obtainTypedArray(R.array.tutorial_drawables)
        // A null drawable leaves the image view unchanged.
        val drawable = drawables.getDrawable(mPageNum)
        drawable?.let { mImageView.setImageDrawable(it) }
        // With four drawables, indices 0 to 2 hide the box and index 3 shows it. INVISIBLE keeps
        // the box's layout space on the other pages.
        doneButtonHitBox.visibility = if (mPageNum < drawables.length() - 1) View.INVISIBLE else View.VISIBLE
        drawables.recycle()

        return rootView
    }

    companion object {
        const val ARG_PAGE_NUM = "PAGE_NUM"
        const val TUTORIAL_DONE = "tutorial_done"

        /**
         * Stores pageNum under ARG_PAGE_NUM, the key onCreate reads back.
         */
        @JvmStatic fun create(pageNum: Int) = TutorialPageFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PAGE_NUM, pageNum)
            }
        }
    }
}
