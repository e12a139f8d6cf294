/*
 * Parcelable carrier for a magazine label's description, typed id, thumbnail URI template and
 * title. writeToParcel and MagazineLabelCreator must use the same field order, since the parcel
 * holds no keys; changing one side alone shifts every later read.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import com.torritor.cyvezo.domain.model.id.MagazineLabelId

data class MagazineLabelModel(
    val description: String?,
    val id: MagazineLabelId,
    val thumbnailUriTemplate: String?,
    val title: String
) : Parcelable {

    class MagazineLabelCreator : Parcelable.Creator<MagazineLabelModel> {
        override fun createFromParcel(source: Parcel): MagazineLabelModel {
            // Title is read with a non-null assertion, so a parcel whose title slot holds null
            // throws here.
            return MagazineLabelModel(
                source.readString(),
                MagazineLabelId.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MagazineLabelModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagazineLabelModel> = MagazineLabelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        id.writeToParcel(dest, flags)
        dest.writeString(thumbnailUriTemplate)
        dest.writeString(title)
    }

}
