/*
 * Holds six optional image URI templates for a series, in horizontal, square and vertical shapes,
 * each with and without a logo. Gson fills them from snake_case JSON keys. writeToParcel writes
 * all six as strings in a fixed order, and createFromParcel reads them back in that same order.
 * Because every field is nullable and Parcel keeps a written null, an absent template comes back
 * as null rather than failing. Reordering either side swaps templates silently, since all six
 * share one type.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("LongParameterList")
data class SeriesSubThumbnailModel(
    @SerializedName("horizontal_with_logo_uri_template")
    val horizontalWithLogoUriTemplate: String?,
    @SerializedName("horizontal_without_logo_uri_template")
    private val horizontalWithoutLogoUriTemplate: String?,
    @SerializedName("square_with_logo_uri_template")
    val squareWithLogoUriTemplate: String?,
    @SerializedName("square_without_logo_uri_template")
    private val squareWithoutLogoUriTemplate: String?,
    @SerializedName("vertical_with_logo_uri_template")
    private val verticalWithLogoUriTemplate: String?,
    @SerializedName("vertical_without_logo_uri_template")
    private val verticalWithoutLogoUriTemplate: String?
) : Parcelable {
    override fun describeContents() = 0

    /** The square template with the logo, the form lists of series show. */
    val rawValue: String?
        get() = squareWithLogoUriTemplate
    /**
     * Write order is horizontal, square, then vertical, each with the logo form first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(horizontalWithLogoUriTemplate)
        dest.writeString(horizontalWithoutLogoUriTemplate)
        dest.writeString(squareWithLogoUriTemplate)
        dest.writeString(squareWithoutLogoUriTemplate)
        dest.writeString(verticalWithLogoUriTemplate)
        dest.writeString(verticalWithoutLogoUriTemplate)
    }

    /**
     * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects it,
     * and SeriesDetailModel also calls it directly.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesSubThumbnailModel> = ParcelFactory()
    }

    class ParcelFactory : Parcelable.Creator<SeriesSubThumbnailModel> {
        override fun createFromParcel(parcel: Parcel) =
            SeriesSubThumbnailModel(
                horizontalWithLogoUriTemplate = parcel.readString(),
                horizontalWithoutLogoUriTemplate = parcel.readString(),
                squareWithLogoUriTemplate = parcel.readString(),
                squareWithoutLogoUriTemplate = parcel.readString(),
                verticalWithLogoUriTemplate = parcel.readString(),
                verticalWithoutLogoUriTemplate = parcel.readString()
            )

        override fun newArray(size: Int): Array<SeriesSubThumbnailModel?> = arrayOfNulls(size)
    }
}
