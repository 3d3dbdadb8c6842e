/*
 * Runs a swipeable tutorial. It counts the entries in the tutorial drawable array, builds a pager
 * adapter with one page per entry, and links the indicator dots to the pager. The tutorial can end
 * in two ways: the top cancel button, or a TUTORIAL_DONE fragment result posted by a page. Both
 * call finish(), which marks the tutorial completed in Settings and pops the navigation back
 * stack. The view binding is created in onCreateView and kept in a nullable field that is read
 * through a non-null accessor.
 */
package com.lanmetra.esv.ui.esvtab.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.TutorialFragmentBinding
import com.lanmetra.esv.settings.Settings

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt generates Hilt_TutorialFragment as the real superclass, and it injects settings when the
 * fragment attaches.
 */
@AndroidEntryPoint(Fragment::class)
class TutorialFragment : Hilt_TutorialFragment() {

    @Inject
    lateinit var settings: Settings

    private var _binding: TutorialFragmentBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, for example before onCreateView
     * has run.
     */
    private val binding get() = _binding!!

    private var mPagerAdapter: TutorialPagerAdapter? = null

    private lateinit var viewModel: TutorialViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TutorialFragmentBinding.inflate(inflater, container, false)

        binding.topCancelButton.setOnClickListener { finish() }
        // Must come after the inflate above, because setAdapter reads the binding.
        setAdapter()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pages post their result to the manager that hosts them, which is childFragmentManager
        // because the adapter was built with it. Tying the listener to viewLifecycleOwner removes
        // it when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            TutorialPageFragment.TUTORIAL_DONE,
            viewLifecycleOwner
        ) { _, _ ->
            finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TutorialViewModel::class.java)
    }

    private fun setAdapter() {
        // Only the count is needed here, so the array is recycled at once; each page reads its own
        // drawable by index. For example, five entries give five pages.
        val drawables = resources.obtainTypedArray(R.array.tutorial_drawables)
        val numberOfImages = drawables.length()
        drawables.recycle()

        mPagerAdapter = TutorialPagerAdapter(childFragmentManager, numberOfImages)

        binding.pager.adapter = mPagerAdapter
        binding.pager.setCurrentItem(0)
        binding.tabDots.setupWithViewPager(binding.pager)
    }

    /**
     * Cancelling also marks the tutorial completed, so skipping it and finishing it are recorded
     * the same way.
     */
    fun finish() {
        settings.markTutorialCompleted()
        findNavController().popBackStack()
    }
}
