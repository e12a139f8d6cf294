/*
 * Carries a magazine label code as a Parcelable value, separate from the BookId hierarchy;
 * writeToParcel stores only the code string, and CREATOR reads it back into an equal instance.
 */
package com.torritor.cyvezo.domain.model.id

import android.os.Parcel
import android.os.Parcelable

data class MagazineLabelId(val code: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MagazineLabelId> {
            override fun createFromParcel(parcel: Parcel): MagazineLabelId {
                // Throws when the stored string is null.
                return MagazineLabelId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MagazineLabelId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
