/*
 * Shows a splash view and runs the Realm data migration, then the SQLite one. It then waits one
 * second, marks the splash done on the activity-scoped view model, and pops itself off the
 * navigation back stack. Both migration use cases are supplied by Hilt field injection, so they
 * are ready before the view exists.
 */
package com.lanmetra.esv.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lanmetra.esv.data.migrations.sqlite.MigrateSqliteDataUseCase
import com.lanmetra.esv.databinding.SplashScreenFragmentBinding
import com.lanmetra.esv.realmtoroom.domain.MigrateRealmDataUseCase
import com.lanmetra.esv.ui.SingleActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay

@AndroidEntryPoint(Fragment::class)
class SplashScreenFragment : Hilt_SplashScreenFragment() {

    @Inject lateinit var migrateRealmData: MigrateRealmDataUseCase
    @Inject lateinit var migrateSqliteData: MigrateSqliteDataUseCase

    private var _binding: SplashScreenFragmentBinding? = null

    private val binding
        get() = _binding!!

    private val viewModel: SingleActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SplashScreenFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The block runs in lifecycleScope, so it is cancelled if the fragment is destroyed.
        // launchWhenCreated suspends it while the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            startMigrations()
            delay(SPLASH_DURATION_MS)
            finishSplashScreen()
        }
    }

    /**
     * These are ordinary calls in a non-suspending function, so the delay starts only after both
     * have returned. Realm always runs before SQLite.
     */
    private fun startMigrations() {
        migrateRealmData()
        migrateSqliteData()
    }

    /**
     * Sets the flag for observers of the shared view model, then removes this fragment from the
     * back stack.
     */
    private fun finishSplashScreen() {
        viewModel.setSplashDone(true)
        findNavController().popBackStack()
    }

    companion object {
        /**
         * A one-second wait, counted after the migrations finish.
         */
        private const val SPLASH_DURATION_MS = 1000L
    }
}
