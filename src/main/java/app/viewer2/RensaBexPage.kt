/*
 * Presents one volume as pageable viewer content, built from a ResponseRensaBexModel whose
 * getImages() supplies the page images. Page labels come from the section in the model's contents
 * whose startAt..endAt range covers the spread's first page. Moving backward or forward opens the
 * previous or next volume as a whole. Only the model is written to a Parcel, and VolumeCreator
 * rebuilds the page from it alone.
 */
package app.viewer2

import android.os.Parcel
import android.os.Parcelable
import android.util.Range
import app.catalog.ResponseRensaBexModel
import app.common.strings.toImageUriTemplate
import app.history.model.ReadingHistoryItem
import app.reader.model.ReaderPosition
import app.reader.model.ReadingDirection
import app.volumes.TableOfVolumeContents
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import content.ViewerContent
import java.time.Instant
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product

class RensaBexPage(rensaBexModel: ResponseRensaBexModel) : AbstractViewerPages(
    imageSources = rensaBexModel.getImages(),
    isFirstPageSingle = rensaBexModel.currentVolume.viewerSettings.isFirstPageSingle,
    imageSizes = rensaBexModel.imageSizes
), ViewerContent {

    /**
     * Keeps the constructor argument for the getters, the history entry and writeToParcel.
     */
    val volumeModel = rensaBexModel
    override val product: Product?
        get() = volumeModel.currentVolume.product

    /**
     * Builds a new table of contents from the current volume and its sections on every read.
     */
    val volumeInfo get() = TableOfVolumeContents(volumeModel.currentVolume, volumeModel.contents)

    override val id: String
        get() = volumeModel.currentVolume.id
    override val seriesIdValue: String
        get() = volumeModel.series.id
    override val title: String
        get() = volumeModel.series.title
    override val type: ContentType
        get() = ContentType.VOLUME
    val volumeId: VolumeId get() = volumeModel.currentVolume.volumeId
    private var pageIndex: Int = 0

    override fun getReadingDirection(): ReadingDirection =
        ReadingDirection.parser.parse(volumeModel.currentVolume.viewerSettings.direction)

    /**
     * Takes the first page of the spread for this viewer index and mode, and returns the title of
     * the first section whose range holds it. With sections 1–12 and 13–30, page 13 gets the
     * second title, and a page outside every range gets null.
     */
    override fun getPageLabel(viewerIndex: Int, mode: ViewerBook.PageMode): String? {
        val pages = this.getPagesForMode(viewerIndex, mode)
        val pageNumber = pages[0].number
        val contentModel = volumeModel.contents.firstOrNull {
            it.startAt <= pageNumber && it.endAt >= pageNumber
        }
        return contentModel?.title
    }

    /**
     * Targets the whole previous volume with no page number, regardless of currentPageNumbers. It
     * is null when the model has none.
     */
    override fun getPreviousTarget(currentPageNumbers: Range<Int>): ReaderPosition? {
        val previous = volumeModel.previousVolume
        return previous?.let {
            ReaderPosition(ReadingPosition(it.id, ContentType.VOLUME))
        }
    }

    /**
     * Targets the whole next volume in the same way, and is null when the model has no next
     * volume.
     */
    override fun getNextTarget(currentPageNumbers: Range<Int>): ReaderPosition? {
        val next = volumeModel.nextVolume
        return next?.let {
            ReaderPosition(ReadingPosition(it.id, ContentType.VOLUME))
        }
    }

    override fun isFirstPageSingle(): Boolean = volumeModel.currentVolume.viewerSettings.isFirstPageSingle

    override fun setPageNumber(pageNumber: Int) {
        this.pageIndex = pageNumber
    }

    /**
     * Only the model is written, so pageIndex is not kept across parceling and a restored page
     * starts at 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        volumeModel.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Author name and series come from the model. The thumbnail uses the series sub-thumbnail's
     * raw value when present and falls back to thumbnailUriTemplate, giving null when both are
     * absent.
     */
    override fun toReadingHistory(readAt: Instant): ReadingHistoryItem {
        return ReadingHistoryItem(
            contentId = volumeId,
            seriesId = volumeModel.getSeriesId(),
            readAt = readAt,
            contentTitle = volumeModel.currentVolume.title,
            seriesTitle = title,
            authorName = volumeModel.authorModel.name,
            seriesThumbnailUrl = (volumeModel.series.seriesSubThumbnail.rawValue
                ?: volumeModel.series.thumbnailUriTemplate)?.let { toImageUriTemplate(it) }
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RensaBexPage> = VolumeCreator()
    }

    class VolumeCreator : Parcelable.Creator<RensaBexPage> {
        /**
         * Reads back just the model that writeToParcel wrote, and builds a new page from it.
         */
        override fun createFromParcel(parcel: Parcel): RensaBexPage {
            val model = ResponseRensaBexModel.CREATOR.createFromParcel(parcel)
            return RensaBexPage(
                rensaBexModel = model
            )
        }

        override fun newArray(size: Int): Array<RensaBexPage?> {
            return arrayOfNulls(size)
        }
    }
}
