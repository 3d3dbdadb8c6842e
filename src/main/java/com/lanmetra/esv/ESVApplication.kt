/*
 * Sets up the application process. Hilt injects the worker factory, which WorkManager's on-demand
 * configuration passes on to build workers. onCreate stores the instance and the screen density in
 * companion fields that static helpers read. getContext works only after onCreate has run, because
 * reading the lateinit instance any earlier throws.
 */
package com.lanmetra.esv

import android.app.Application
import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class ESVApplication : Hilt_ESVApplication(), Configuration.Provider {

    @Inject lateinit var workerFactory: HiltWorkerFactory

    /**
     * WorkManager starts on first use from this configuration (the manifest declares no startup
     * initializer), so the app's workers are built by Hilt with their injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        densityDpi = resources.displayMetrics.densityDpi
    }

    companion object {
        private lateinit var instance: ESVApplication

        /** The screen density, read by the dp/px conversions in `utils/UIUtils.kt`. */
        @JvmStatic
        var densityDpi: Int = 160
            /**
             * Only onCreate writes this field. Until then readers get 160, Android's default
             * density.
             */
            private set

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
