/*
 * Defines a nav host tag and shorthand for checking and setting view visibility.
 */
package com.lanmetra.esv

import android.view.View

private const val BOTTOM_SHEET_LIBRARY_NAV_HOST = "bottom_sheet_library_nav_host"

private val View.isVisible: Boolean get() = visibility == View.VISIBLE
private fun View.setVisible(visible: Boolean) {
    // Hiding uses INVISIBLE, so the view keeps its layout space.
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
