/*
 * Turns seek bar progress into a lambda call and drops fromUser. It replaces any listener already
 * set.
 */
package com.lanmetra.esv.utils

import android.widget.SeekBar

fun SeekBar.onProgressChange(onChange: (Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            onChange(progress)
        }
    })
}
