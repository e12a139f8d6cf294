/*
 * Carries the response for one volume and moves it across an Android Parcel: author, content
 * ranges, the current and neighboring volumes, page image data and the series. The private Parcel
 * constructor reads fields in the exact order writeToParcel writes them. Each list is preceded by
 * its size, and each optional volume by a 0/1 flag. The page checks compare page numbers with the
 * last content's end minus two, and updateReadStatus uses that test to advance a ReadStatus.
 */
package app.catalog

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.image.PlainUriRequest
import app.reading.ReadStatus
import app.image.ImageSource
import app.viewer.PageImageMapper
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId

data class ResponseRensaBexModel(
    val authorModel: AuthorModel,
    val contents: List<ContentModel>,
    val currentVolume: VolumeDetail,
    val imageSizes: List<ImageSizeModel>,
    val imageUris: List<String>,
    val nextVolume: Volume?,
    val previousVolume: Volume?,
    val series: SeriesDetailModel
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ResponseRensaBexModel> {
        override fun createFromParcel(parcel: Parcel): ResponseRensaBexModel {
            return ResponseRensaBexModel(parcel)
        }

        override fun newArray(size: Int): Array<ResponseRensaBexModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any change to field order or framing must be mirrored in writeToParcel, or every later field
     * is read from the wrong position.
     */
    private constructor(parcel: Parcel) : this(
        authorModel = AuthorModel.CREATOR.createFromParcel(parcel),
        contents = MutableList(parcel.readInt()) { ContentModel.CREATOR.createFromParcel(parcel) },
        currentVolume = parcelableCreator<VolumeDetail>().createFromParcel(parcel),
        imageSizes = MutableList(parcel.readInt()) { ImageSizeModel.CREATOR.createFromParcel(parcel) },
        imageUris = parcel.createStringArrayList()!!,
        nextVolume = if (parcel.readInt() == 0) null else parcelableCreator<Volume>().createFromParcel(parcel),
        previousVolume = if (parcel.readInt() != 0) parcelableCreator<Volume>().createFromParcel(parcel) else null,
        series = SeriesDetailModel.CREATOR.createFromParcel(parcel)
    )

    fun getSeriesId(): SeriesId {
        return SeriesId(series.id)
    }

    fun getVolumeId(): VolumeId {
        return VolumeId(currentVolume.id)
    }

    /**
     * Returns the current volume's number converted to Float, with no scaling.
     */
    fun getCurrentVolumeProgress(): Float {
        return currentVolume.number.toFloat()
    }

    /**
     * Parses each stored URI string, wraps it in a PlainUriRequest and maps that through
     * PageImageMapper, keeping the order of imageUris.
     */
    fun getImages(): List<ImageSource> {
        return imageUris.map { uri -> PlainUriRequest(Uri.parse(uri)) }
            .map { request -> PageImageMapper.map(request) }
    }

    fun containsPage(pageNumbers: List<Int>): Boolean {
        return anyPageMatches(pageNumbers) { page, last ->
            isEqualPage(page, last)
        }
    }

    fun hasPageAtLeast(pageNumbers: List<Int>): Boolean {
        return anyPageMatches(pageNumbers) { page, last ->
            isAtLeastPage(page, last)
        }
    }

    // Compares each page number with the end page of the last content, minus two.
    private fun anyPageMatches(
        pageNumbers: List<Int>,
        comparator: (Int, Int) -> Boolean
    ): Boolean {
        // With no contents the result is false; for example, a last endAt of 20 gives 18, so pages
        // [17, 18] satisfy both checks while [19] satisfies only hasPageAtLeast, and an empty page
        // list gives false.
        val last = contents.lastOrNull()?.endAt?.minus(2) ?: return false
        return pageNumbers.any { page -> comparator(page, last) }
    }

    private fun isEqualPage(page: Int, lastPage: Int): Boolean {
        return page == lastPage
    }

    private fun isAtLeastPage(page: Int, lastPage: Int): Boolean {
        return page >= lastPage
    }

    /**
     * Advances the status in one direction only: UNDEFINED becomes READING whatever pages are
     * given, READING becomes READ once hasPageAtLeast holds, and READ stays READ.
     */
    fun updateReadStatus(
        pageNumbers: List<Int>,
        readStatus: ReadStatus
    ) =
        when (readStatus) {
            ReadStatus.UNDEFINED -> ReadStatus.READING
            ReadStatus.READING -> if (hasPageAtLeast(pageNumbers)) ReadStatus.READ else readStatus
            ReadStatus.READ -> ReadStatus.READ
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            authorModel.writeToParcel(this, flags)
            writeInt(contents.size)
            for (content in contents) {
                content.writeToParcel(this, flags)
            }
            currentVolume.writeToParcel(this, flags)
            writeInt(imageSizes.size)
            for (imageSize in imageSizes) {
                imageSize.writeToParcel(this, flags)
            }
            writeStringList(imageUris)
            // A 0 or 1 flag precedes each optional volume, so the reader knows whether a Volume
            // follows.
            if (nextVolume == null) {
                writeInt(0)
            } else {
                writeInt(1)
                nextVolume.writeToParcel(this, flags)
            }
            if (previousVolume == null) {
                writeInt(0)
            } else {
                writeInt(1)
                previousVolume.writeToParcel(this, flags)
            }
            series.writeToParcel(this, flags)
        }
    }

}
