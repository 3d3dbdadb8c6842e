/*
 * Fragment that inflates blank_fragment2 and, once its activity is created, obtains a
 * BlankViewModel. newInstance builds one with no arguments.
 */
package com.lanmetra.esv.ui.library.librarycontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.lanmetra.esv.R

class BlankFragment : Fragment() {

    private var mViewModel: BlankViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.blank_fragment2, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping the provider to this fragment gives it its own view model instance, which
        // survives configuration changes.
        mViewModel = ViewModelProvider(this).get(BlankViewModel::class.java)
    }

    companion object {
        fun newInstance(): BlankFragment {
            return BlankFragment()
        }
    }

}
