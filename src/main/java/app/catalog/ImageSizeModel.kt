/*
 * Holds an image's height and width as Long values, converts them to an Android Size, and packs
 * them into a Parcel and back by hand. The write and read steps must list the fields in the same
 * order.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import android.util.Size

data class ImageSizeModel(
    val height: Long,
    val width: Long
) : Parcelable {
    /**
     * toInt keeps only the low 32 bits, so a side above Int.MAX_VALUE yields a wrong or negative
     * Size.
     */
    fun toSize() = Size(width.toInt(), height.toInt())

    override fun describeContents() = 0
    /**
     * Height goes first and width second, the order createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(height)
        dest.writeLong(width)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageSizeModel> = ParcelFactory()
    }

    class ParcelFactory : Parcelable.Creator<ImageSizeModel> {
        override fun createFromParcel(parcel: Parcel) =
            ImageSizeModel(
                height = parcel.readLong(),
                width = parcel.readLong()
            )

        override fun newArray(size: Int): Array<ImageSizeModel?> = arrayOfNulls(size)
    }
}
