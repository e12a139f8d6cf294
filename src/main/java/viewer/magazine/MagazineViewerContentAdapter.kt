/*
 * Exposes one magazine content entry to the viewer. Position logic goes to a
 * MagazineReadingPositionSource built from the same magazine and content, while the title, time
 * and thumbnail template come from the magazine itself.
 */
package viewer.magazine

import app.catalog.ContentModel
import app.catalog.MagazineDetail
import app.state.DisplayTime
import app.viewer7.ViewerPositionProvider
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

public class MagazineViewerContentAdapter internal constructor(
    private val magazineDetailModel: MagazineDetail,
    contentModel: ContentModel
) : ViewerPositionProvider {
    /**
     * Created once per adapter, and readingPosition, containsPosition and getPageNumber all go
     * through it.
     */
    private val positionSource = MagazineReadingPositionSource(magazineDetailModel, contentModel)

    override val readingPosition: ReadingPosition
        get() = positionSource.readingPosition

    internal fun containsPosition(readingPosition: ReadingPosition): Boolean {
        return positionSource.containsPosition(readingPosition)
    }

    /**
     * Returns null when the magazine has no thumbnail template.
     */
    internal fun getImageUriTemplate(): ImageUriTemplate? =
        magazineDetailModel.thumbnailUriTemplate?.let { ImageUriTemplate(it) }

    internal fun getPageNumber(): Int = positionSource.getPageNumber()

    /**
     * Wraps the time value of the magazine's publishedAt date.
     */
    public fun getCoverImage(): DisplayTime =
        DisplayTime(magazineDetailModel.publishedAt.toDate().time)

    /**
     * Returns the magazine title, whereas getTitle on the position source returns the content
     * entry's title.
     */
    public fun getTitle(): String = magazineDetailModel.title
}
