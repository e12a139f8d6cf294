/*
 * Maps one content entry of a magazine to a reading position and checks whether a given position
 * falls in that entry's page range. Content page numbers are one-based, while ReadingPosition page
 * indexes are zero-based.
 */
package viewer.magazine

import app.catalog.ContentModel
import app.catalog.MagazineDetail
import app.viewer2.ContentType
import app.viewer7.ViewerPositionProvider
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition

open class MagazineReadingPositionSource(
    private val magazineDetailModel: MagazineDetail,
    private val contentModel: ContentModel
) : ViewerPositionProvider {
    /**
     * Converts to a zero-based index, so startAt 5 gives pageIndex 4.
     */
    override val readingPosition: ReadingPosition
        get() = ReadingPosition(
            magazineDetailModel.id,
            ContentType.MAGAZINE,
            getPageNumber() - 1
        )

    /**
     * Inclusive check after adding one back: with startAt 5 and endAt 8, pageIndex 4 through 7
     * match and 8 does not.
     */
    open fun containsPosition(readingPosition: ReadingPosition): Boolean {
        return readingPosition.bookType == ContentType.MAGAZINE
                && (contentModel.startAt..contentModel.endAt).contains(readingPosition.pageIndex + 1)
    }

    open fun getPageNumber(): Int = contentModel.startAt

    open fun getTitle(): String = contentModel.title
}
