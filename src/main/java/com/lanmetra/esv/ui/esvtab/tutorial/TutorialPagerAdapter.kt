/*
 * Feeds the tutorial pager one fragment per position, built on demand.
 */
package com.lanmetra.esv.ui.esvtab.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The tutorial's pages: [count] of them, page n showing the n-th picture of the tutorial's
 * drawable array.
 */
class TutorialPagerAdapter(
    fm: FragmentManager,
    private val count: Int
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = count

    /**
     * Makes a new fragment on every call; only the page on screen is resumed, because of the
     * adapter behaviour passed to the constructor.
     */
    override fun getItem(position: Int): Fragment = TutorialPageFragment.create(position)
}
