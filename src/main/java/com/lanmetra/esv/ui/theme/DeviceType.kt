/*
 * Sorts the device into one of two singleton kinds, Phone or Tablet, from its current
 * configuration.
 */
package com.lanmetra.esv.ui.theme

import android.content.Context

/**
 * The kind of device the app runs on: a screen whose smallest width is 600dp or more is a tablet.
 */
sealed class DeviceType {
    companion object {
        /**
         * smallestScreenWidthDp does not change with rotation, so a device keeps the same type in
         * both orientations. For example, 411 gives Phone and 600 gives Tablet.
         */
        fun getDeviceType(context: Context): DeviceType =
            if (context.resources.configuration.smallestScreenWidthDp >= 600) Tablet else Phone
    }
}

object Phone : DeviceType()

object Tablet : DeviceType()
