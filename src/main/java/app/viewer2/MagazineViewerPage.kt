/*
 * Presents a magazine issue as pageable viewer content over a MagazineViewerModel and a separately
 * supplied image list. The model's contents list splits the issue into sections by startAt and
 * endAt page numbers. That list drives the page labels and the previous/next targets, which stay
 * inside the same magazine and point at a section's start. The model, the image count and each
 * image source are written to a Parcel in order, and MagazineCreator reads them back the same way.
 */
package app.viewer2

import android.os.Parcel
import android.os.Parcelable
import android.util.Range
import app.catalog.MagazineViewerModel
import app.reader.model.ReaderPosition
import app.reader.model.ReadingDirection
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import app.image.ImageSource
import viewer.magazine.MagazinePages

class MagazineViewerPage(
    magazineModel: MagazineViewerModel,
    imageSources: List<ImageSource>,
) : AbstractViewerPages(
    imageSources = imageSources,
    isFirstPageSingle = magazineModel.currentMagazine.spine.isFirstPageSingle,
    imageSizes = magazineModel.imageSizes
) {
    val magazineModel = magazineModel

    private var pageIndex: Int = 0
    /**
     * Kept so writeToParcel can write the same list that was handed to the base class.
     */
    private val imageSources = imageSources
    override val seriesIdValue: String
        get() = ""

    override val type: ContentType get() = ContentType.MAGAZINE
    override fun getReadingDirection(): ReadingDirection =
        ReadingDirection.parser.parse(magazineModel.currentMagazine.spine.direction)
    override val id: String
        get() = magazineModel.currentMagazine.id
    /**
     * Picks the first section, in list order, whose startAt is past the last page now shown, and
     * targets page startAt - 1. With sections starting at 1, 10 and 25 and pages 8–9 shown, it
     * picks the section starting at 10 and targets page 9.
     */
    override fun getNextTarget(currentPageNumbers: Range<Int>): ReaderPosition? {
        val next = magazineModel.contents.firstOrNull {
            it.startAt > currentPageNumbers.upper
        }
        return next?.let {
            ReaderPosition(ReadingPosition(id, ContentType.MAGAZINE, it.startAt - 1))
        }
    }

    override val title: String
        get() = magazineModel.currentMagazine.title

    /**
     * Labels a spread by the section covering its first page, and returns null when no section's
     * startAt..endAt range contains that page.
     */
    override fun getPageLabel(viewerIndex: Int, mode: ViewerBook.PageMode): String? {
        val pages = this.getPagesForMode(viewerIndex, mode)
        val pageNumber = pages[0].number
        val contentModel = magazineModel.contents.firstOrNull {
            it.startAt <= pageNumber && it.endAt >= pageNumber
        }
        return contentModel?.title
    }

    /**
     * indexOfLast finds the last section starting at or before the first page shown, and the
     * target is the section just before that one. With starts at 1, 10 and 25 and pages 12–13
     * shown, the index is 1, so the target is section 0 at page 0. An index of 0 or -1 gives null.
     */
    override fun getPreviousTarget(currentPageNumbers: Range<Int>): ReaderPosition? {
        val magazines = magazineModel.contents
        val index = magazines.indexOfLast {
            it.startAt <= currentPageNumbers.lower
        }
        val prev = if (index > 0) {
            magazines[index - 1]
        } else null
        return prev?.let {
            ReaderPosition(ReadingPosition(id, ContentType.MAGAZINE, it.startAt - 1))
        }
    }

    val magazineId: MagazineId
        get() = magazineModel.currentMagazine.magazineId

    /**
     * Lists the next issue, then the previous one, and drops whichever the model lacks, so the
     * result has zero to two entries.
     */
    fun getRelatedMagazineContents(): List<RelatedMagazineContent> {
        return listOfNotNull(
            magazineModel.nextMagazine?.let { RelatedMagazineContent(it, RelatedMagazineContent.Relation.NEXT) },
            magazineModel.previousMagazine?.let { RelatedMagazineContent(it, RelatedMagazineContent.Relation.PREVIOUS) },
        )
    }

    /**
     * The count goes before the items so MagazineCreator knows how many parcelables to read.
     * pageIndex is not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        magazineModel.writeToParcel(dest, flags)
        dest.writeInt(imageSources.size)
        for (i in imageSources.indices) {
            dest.writeParcelable(imageSources[i], flags)
        }
    }

    override fun setPageNumber(pageNumber: Int) {
        this.pageIndex = pageNumber
    }

    override fun describeContents(): Int = 0

    /**
     * Creates a new MagazinePages from the current issue and its sections on every read.
     */
    val tableOfContentsInfo: MagazinePages get() = MagazinePages(magazineModel.currentMagazine, magazineModel.contents)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagazineViewerPage> = MagazineCreator()
    }

    class MagazineCreator : Parcelable.Creator<MagazineViewerPage> {
        override fun createFromParcel(parcel: Parcel): MagazineViewerPage {
            val model = MagazineViewerModel.CREATOR.createFromParcel(parcel)
            val imageSourcesCount = parcel.readInt()
            // readParcelable can return null, so the list is typed nullable here and cast to a
            // non-null element type below without a check.
            val imageSources = ArrayList<ImageSource?>(imageSourcesCount)
            for (i in (0 until imageSourcesCount)) {
                imageSources.add(parcel.readParcelable<ImageSource>(MagazineViewerPage::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return MagazineViewerPage(model, imageSources as List<ImageSource>)
        }

        override fun newArray(size: Int): Array<MagazineViewerPage?> {
            return arrayOfNulls(size)
        }
    }
}
