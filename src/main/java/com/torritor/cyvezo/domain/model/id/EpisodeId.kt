/*
 * Identifies an episode as both a BookId and a ProductId, with its kind and product type fixed to
 * EPISODE and only the code string stored. Parcelling writes that single string, and CREATOR reads
 * it back to rebuild an equal instance.
 */
package com.torritor.cyvezo.domain.model.id

import android.os.Parcel
import android.os.Parcelable
import product.ProductId
import product.ProductType
import app.viewer2.ContentType

data class EpisodeId(override val code: String) : BookId, ProductId {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    override val productType: ProductType get() = ProductType.EPISODE

    override val kind: ContentType get() = ContentType.EPISODE

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EpisodeId> {
            override fun createFromParcel(parcel: Parcel): EpisodeId {
                // A null string in the parcel throws here.
                return EpisodeId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EpisodeId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
