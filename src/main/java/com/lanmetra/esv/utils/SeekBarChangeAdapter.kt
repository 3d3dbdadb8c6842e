/*
 * Implements all three seek bar callbacks as no-ops, so subclasses override only the ones they
 * need.
 */
package com.lanmetra.esv.utils

import android.widget.SeekBar

abstract class SeekBarChangeAdapter : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
