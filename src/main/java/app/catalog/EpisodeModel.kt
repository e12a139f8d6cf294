/*
 * Holds one episode entry parsed by Gson, with each private field bound to a snake_case JSON key
 * through SerializedName; only the id is exposed, through getId. equals, hashCode and toString are
 * written out by hand over the same nine fields. Adding or removing a field therefore means
 * updating all three, plus both parcel methods. writeToParcel and CREATOR.createFromParcel are a
 * matched pair whose field order must stay identical.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class EpisodeModel(
    @SerializedName("id")
    private val episodeId: String,
    @SerializedName("is_closed")
    private val isClosed: Boolean,
    @SerializedName("is_new")
    private val isNew: Boolean,
    @SerializedName("number")
    private val number: Float,
    @SerializedName("number_label")
    private val numberLabel: String?,
    @SerializedName("published_at")
    private val publishedAt: String,
    @SerializedName("spine")
    private val spine: SpineModel,
    @SerializedName("thumbnail_uri_template")
    private val thumbnailUriTemplate: String?,
    @SerializedName("title")
    private val title: String?
) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks the fields one by one and returns false at the first mismatch. Nullable strings
     * compare by value, with null equal only to null, and spine relies on SpineModel's own equals.
     */
    public override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is EpisodeModel -> {
                return false
            }

            this.episodeId != other.episodeId -> {
                return false
            }

            this.isClosed != other.isClosed -> {
                return false
            }

            this.isNew != other.isNew -> {
                return false
            }

            // compareTo is used instead of == so that equality follows total float ordering: NaN
            // matches NaN and 0.0 differs from -0.0, in line with number.hashCode().
            this.number.compareTo(other.number) != 0 -> {
                return false
            }

            this.numberLabel != other.numberLabel -> {
                return false
            }

            this.publishedAt != other.publishedAt -> {
                return false
            }

            this.spine != other.spine -> {
                return false
            }

            this.thumbnailUriTemplate != other.thumbnailUriTemplate -> {
                return false
            }

            this.title != other.title -> {
                return false
            }

            else -> return true
        }
    }

    public fun getId(): String {
        return this.episodeId
    }

    /**
     * Combines the nine fields in the same order as equals with multiplier 31, and a null nullable
     * field contributes 0, so equal instances hash alike.
     */
    public override fun hashCode(): Int {
        return (((((((this.episodeId.hashCode() * 31 + this.isClosed.hashCode()) * 31 + this.isNew.hashCode()) * 31 + this.number.hashCode()) * 31 +
            (this.numberLabel?.hashCode() ?: 0)) * 31 + this.publishedAt.hashCode()) * 31 + this.spine.hashCode()) * 31 +
            (this.thumbnailUriTemplate?.hashCode() ?: 0)) * 31 + (this.title?.hashCode() ?: 0)
    }

    public override fun toString(): String {
        return "EpisodeModel(id=" + this.episodeId + ", isClosed=" + this.isClosed + ", isNew=" + this.isNew + ", number=" + this.number +
            ", numberLabel=" + this.numberLabel + ", publishedAt=" + this.publishedAt + ", spine=" + this.spine +
            ", thumbnailUriTemplate=" + this.thumbnailUriTemplate + ", title=" + this.title + ")"
    }

    /**
     * Booleans go out as ints 1 or 0, and the nested spine is written inline between publishedAt
     * and the thumbnail template.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(episodeId)
        parcel.writeInt(if (isClosed) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeFloat(number)
        parcel.writeString(numberLabel)
        parcel.writeString(publishedAt)
        spine.writeToParcel(parcel, flags)
        parcel.writeString(thumbnailUriTemplate)
        parcel.writeString(title)
    }

    public companion object CREATOR : Parcelable.Creator<EpisodeModel> {
        public override fun createFromParcel(parcel: Parcel): EpisodeModel {
            // Arguments are read in constructor parameter order, which is also the write order.
            // The two !! reads require id and publishedAt to have been written non-null.
            return EpisodeModel(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString()!!,
                SpineModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        public override fun newArray(size: Int): Array<EpisodeModel?> {
            return arrayOfNulls(size)
        }
    }
}
