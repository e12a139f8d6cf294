/*
 * Parcelable magazine record; writeToParcel and MagazineCreator stream fields positionally in
 * declaration order, nesting the spine inline through its own writer and CREATOR.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import com.torritor.cyvezo.domain.model.id.MagazineId

data class MagazineModel(
    val id: String,
    val isClosed: Boolean,
    val number: Float,
    val publishedAt: String,
    val spine: SpineModel,
    val thumbnailUriTemplate: String?,
    val title: String
) : Parcelable {

    class MagazineCreator : Parcelable.Creator<MagazineModel> {
        /**
         * Non-null assertions on id, publishedAt and title match their declared types; only
         * thumbnailUriTemplate may read back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            MagazineModel(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readString()!!,
                SpineModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<MagazineModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagazineModel> = MagazineCreator()
    }

    // Typed id built from the raw id string.
    val magazineId: MagazineId get() = MagazineId(id)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Booleans travel as an int, 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (isClosed) 1 else 0)
        dest.writeFloat(number)
        dest.writeString(publishedAt)
        // No null marker or class name precedes the spine, so the reader calls SpineModel.CREATOR
        // directly at this position.
        spine.writeToParcel(dest, flags)
        dest.writeString(thumbnailUriTemplate)
        dest.writeString(title)
    }
}
