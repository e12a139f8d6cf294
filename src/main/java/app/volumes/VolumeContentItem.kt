/*
 * Presents one content range of a volume as a reading target, converting its 1-based start page to
 * the 0-based page index that ReadingPosition uses.
 */
package app.volumes

import app.catalog.ContentModel
import app.catalog.VolumeDetail
import app.viewer2.ContentType
import app.viewer7.ViewerPositionProvider
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import kotlin.ranges.IntRange

open class VolumeContentItem(private val volumeDetail: VolumeDetail, private val content: ContentModel) :
    ViewerPositionProvider {

    override val readingPosition: ReadingPosition
        get() = ReadingPosition(volumeDetail.id, ContentType.VOLUME, startPage - 1)

    /**
     * Checks the 1-based page against an inclusive range. With startAt 5 and endAt 9, pageIndex 4
     * matches and pageIndex 9 does not.
     */
    open fun isInVolume(readingPosition: ReadingPosition): Boolean {
        return IntRange(content.startAt, content.endAt).contains(readingPosition.pageIndex + 1) &&
            readingPosition.bookType == ContentType.VOLUME
    }

    open val startPage: Int
        get() = content.startAt

    open val title: String
        get() = content.title
}
