/*
 * Holds a link slot's image URL, optional text and optional target URL, and packs them into a
 * Parcel as three strings in a fixed order. The read side restores them in the same order.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable

data class LinkSlotModel(
    val imageUrl: String,
    private val text: String?,
    val url: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(text)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkSlotModel> = ParcelFactory()
    }

    class ParcelFactory : Parcelable.Creator<LinkSlotModel> {
        override fun createFromParcel(parcel: Parcel) =
            LinkSlotModel(
                imageUrl = parcel.readString()!!,
                text = parcel.readString(),
                url = parcel.readString()
            )

        override fun newArray(size: Int): Array<LinkSlotModel?> = arrayOfNulls(size)
    }
}
