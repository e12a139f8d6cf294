/*
 * Describes a content range by its start and end values and a title, and writes and reads itself
 * through an Android Parcel in a fixed field order.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable

data class ContentModel(val endAt: Int, val startAt: Int, val title: String) : Parcelable {


    companion object CREATOR : Parcelable.Creator<ContentModel> {
        override fun createFromParcel(parcel: Parcel): ContentModel {
            return ContentModel(parcel)
        }

        override fun newArray(size: Int): Array<ContentModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields are read back as endAt, startAt, title, which is the order writeToParcel writes them;
     * a null title read here throws.
     */
    private constructor(parcel: Parcel) : this(
        endAt = parcel.readInt(),
        startAt = parcel.readInt(),
        title = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(endAt)
            writeInt(startAt)
            writeString(title)
        }
    }

}
