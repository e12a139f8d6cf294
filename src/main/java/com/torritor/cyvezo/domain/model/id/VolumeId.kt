/*
 * Identifies a volume as both a BookId and a ProductId, with its kind and product type fixed to
 * VOLUME and only the code string stored. Parcelling writes just that string, so the type must be
 * known when reading, and CREATOR rebuilds a VolumeId from it.
 */
package com.torritor.cyvezo.domain.model.id

import android.os.Parcel
import android.os.Parcelable
import product.ProductId
import product.ProductType
import app.viewer2.ContentType

data class VolumeId(override val code: String) : BookId, ProductId {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    override val kind: ContentType get() = ContentType.VOLUME

    override val productType: ProductType get() = ProductType.VOLUME

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VolumeId> {
            override fun createFromParcel(parcel: Parcel): VolumeId {
                // Throws if that string is null.
                return VolumeId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<VolumeId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
