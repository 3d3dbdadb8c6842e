/*
 * An ordered pair of Bible references whose start may not come after its end, printable as a
 * readable range and passable through parcels.
 */
package com.lanmetra.esv.models

import android.os.Parcel
import android.os.Parcelable

import com.lanmetra.esv.utils.BibleRefUtils

data class BibleRefRange(
    val start: BibleRef,
    val end: BibleRef
) : Parcelable {
    init {
        // compareTo treats a missing verse as 1, so a range from a whole chapter to that chapter's
        // first verse is accepted.
        if (start.compareTo(end) > 0) {
            throw IllegalArgumentException(
                "End reference (${BibleRefUtils.getHumanReadable(end)}) must be equal or greater than start reference (${
                    BibleRefUtils.getHumanReadable(
                        start
                    )
                })."
            )
        }
    }

    override fun toString(): String {
        return "${BibleRefUtils.getHumanReadable(start)} - ${BibleRefUtils.getHumanReadable(end)}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads start and then end in this same order, and rebuilding the range
        // runs the init check again.
        start.writeToParcel(dest, 0)
        end.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<BibleRefRange> {
        override fun createFromParcel(parcel: Parcel): BibleRefRange {
            return BibleRefRange(
                BibleRef.CREATOR.createFromParcel(parcel),
                BibleRef.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BibleRefRange?> {
            return arrayOfNulls(size)
        }
    }
}
