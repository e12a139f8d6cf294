/*
 * Holds a book's reading direction, scroll direction and a flag for starting from the latter side,
 * and packs them into a Parcel. Gson maps the JSON keys to these fields, and the two getters below
 * only re-expose stored values.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SpineModel(
    @SerializedName("reading_direction") val readingDirection: String,
    @SerializedName("scroll_direction") val scrollDirection: String,
    @SerializedName("starts_from_latter") val startsFromLatter: Boolean
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Returns readingDirection unchanged, and scrollDirection is not involved.
     */
    val direction: String
        get() = readingDirection

    /** A book that starts from the latter side shows its first page alone. */
    val isFirstPageSingle: Boolean
        get() = startsFromLatter
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(readingDirection)
        dest.writeString(scrollDirection)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (startsFromLatter) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpineModel> = ParcelFactory()
    }

    class ParcelFactory : Parcelable.Creator<SpineModel> {
        override fun createFromParcel(parcel: Parcel) =
            SpineModel(
                readingDirection = parcel.readString()!!,
                scrollDirection = parcel.readString()!!,
                startsFromLatter = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<SpineModel?> = arrayOfNulls(size)
    }
}
