package com.lanmetra.esv

import android.app.Application
import android.content.Context
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class ESVApplication : Hilt_ESVApplication() {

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
            private set

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
