/*
 * Wraps a campaign id string with value equality and Parcelable support. equals and hashCode use
 * only id, so two instances holding the same string are interchangeable in sets and maps.
 */
package com.torritor.cyvezo.domain.model.discover

import android.os.Parcel
import android.os.Parcelable

/** キャンペーンのID */
class CampaignId(
    val id: String
) : Parcelable {
    /** The id, as the home's campaign units name it. */
    val value: String get() = id

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignId) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "CampaignId(id=$id)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignId> {
            // Must mirror writeToParcel, which writes a single string. readString()!! throws if
            // the parcel holds null at that position.
            override fun createFromParcel(parcel: Parcel) =
                CampaignId(
                    id = parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<CampaignId>(size)
        }
    }
}
