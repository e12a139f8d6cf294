/*
 * Carries a series code as a Parcelable value outside the BookId hierarchy, parcelled as the
 * single code string.
 */
package com.torritor.cyvezo.domain.model.id

import android.os.Parcel
import android.os.Parcelable

/**
 * Domain 層で用いる Series の ID
 */
data class SeriesId(val code: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SeriesId> {
            override fun createFromParcel(parcel: Parcel): SeriesId {
                // Reads the one string written by writeToParcel; a null there throws instead of
                // producing an id.
                return SeriesId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SeriesId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
