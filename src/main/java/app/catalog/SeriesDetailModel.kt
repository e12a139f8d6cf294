/*
 * Holds a series' detail screen data and flattens it into one Parcel, including its nested like,
 * serial and sub-thumbnail models. writeToParcel writes each field in a fixed sequence, and the
 * nested models write into the same Parcel at their turn. createFromParcel reads in that same
 * sequence and hands the Parcel to each nested CREATOR at the matching point. Adding, removing or
 * reordering a field means changing both sides together, or every later value is read at the wrong
 * offset.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import app.list.ListMembership
import com.torritor.cyvezo.domain.model.id.SeriesId

@Suppress("LongParameterList")
data class SeriesDetailModel(
    val authorComment: String?,
    val description: String?,
    val id: String,
    val like: LikeModel,
    val mylisted: Boolean,
    val serialInfo: SerialInfoModel,
    val seriesSubThumbnail: SeriesSubThumbnailModel,
    private val shortDescription: String?,
    val thumbnailUriTemplate: String?,
    val title: String,
    val totalEpisodesCount: Int
) : Parcelable {
    /**
     * Computed afresh from mylisted on every read, so it never goes out of step with the stored
     * flag.
     */
    val mylistState: ListMembership
        get() = ListMembership.fromBoolean(mylisted)

    fun toSeriesId() = SeriesId(id)

    val isMylisted: Boolean
        get() = mylisted

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authorComment)
        dest.writeString(description)
        dest.writeString(id)
        // Nested models write straight into this Parcel rather than as separate parcels, so their
        // size and order are part of this layout.
        like.writeToParcel(dest, flags)
        // Parcel has no Boolean write here, so true is stored as 1 and false as 0.
        dest.writeInt(if (mylisted) 1 else 0)
        serialInfo.writeToParcel(dest, flags)
        seriesSubThumbnail.writeToParcel(dest, flags)
        dest.writeString(shortDescription)
        dest.writeString(thumbnailUriTemplate)
        dest.writeString(title)
        dest.writeInt(totalEpisodesCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesDetailModel> = ParcelFactory()
    }

    class ParcelFactory : Parcelable.Creator<SeriesDetailModel> {
        override fun createFromParcel(parcel: Parcel) =
            SeriesDetailModel(
                authorComment = parcel.readString(),
                description = parcel.readString(),
                id = parcel.readString()!!,
                like = LikeModel.CREATOR.createFromParcel(parcel),
                mylisted = parcel.readInt() != 0,
                serialInfo = SerialInfoModel.CREATOR.createFromParcel(parcel),
                seriesSubThumbnail =
                    SeriesSubThumbnailModel.CREATOR.createFromParcel(
                        parcel
                    ),
                shortDescription = parcel.readString(),
                thumbnailUriTemplate = parcel.readString(),
                title = parcel.readString()!!,
                totalEpisodesCount = parcel.readInt()
            )

        override fun newArray(size: Int): Array<SeriesDetailModel?> = arrayOfNulls(size)
    }
}
