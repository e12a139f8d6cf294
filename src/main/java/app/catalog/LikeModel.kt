/*
 * Wraps a Long like count as a Parcelable, so screens can pass it in a Bundle or Intent. Nested
 * models can also embed it in their own parcels.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable

data class LikeModel(val count: Long) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikeModel> = ParcelFactory()
    }

    class ParcelFactory : Parcelable.Creator<LikeModel> {
        /**
         * Reads exactly one Long, the single value writeToParcel wrote, so an enclosing parcel's
         * later fields stay aligned.
         */
        override fun createFromParcel(parcel: Parcel) =
            LikeModel(
                count = parcel.readLong()
            )

        override fun newArray(size: Int): Array<LikeModel?> = arrayOfNulls(size)
    }
}
