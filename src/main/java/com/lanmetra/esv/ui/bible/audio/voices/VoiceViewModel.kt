/*
 * Holds the four display strings for one voice row. It is Parcelable so the voice list can be kept
 * in saved state.
 */
package com.lanmetra.esv.ui.bible.audio.voices

import android.os.Parcel
import android.os.Parcelable

data class VoiceViewModel(
    val slug: String,
    val name: String,
    val flagUrl: String,
    val country: String
) : Parcelable {
    /**
     * Reads the strings in the same order `writeToParcel` writes them, and the two orders must
     * stay matched. The `!!` throws if a null string is read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(name)
        parcel.writeString(flagUrl)
        parcel.writeString(country)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoiceViewModel> {
        override fun createFromParcel(parcel: Parcel): VoiceViewModel {
            return VoiceViewModel(parcel)
        }

        override fun newArray(size: Int): Array<VoiceViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
