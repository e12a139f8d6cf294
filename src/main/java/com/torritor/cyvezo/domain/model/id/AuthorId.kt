/*
 * Holds an author code as a Parcelable value; writeToParcel stores only the code string, and
 * CREATOR reads that one string back to rebuild an equal instance.
 */
package com.torritor.cyvezo.domain.model.id

import android.os.Parcel
import android.os.Parcelable

data class AuthorId(val code: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthorId> {
            override fun createFromParcel(parcel: Parcel): AuthorId {
                // Throws if the parcel holds a null string at this position.
                return AuthorId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AuthorId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
