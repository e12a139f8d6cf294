/*
 * Presents a listed series as a ContentItem. Key and title come from the series, the thumbnail
 * template is picked by the requested size, and isNew is always false.
 */
package app.list.ui

import app.catalog.ListedSeriesInfo
import app.comic.ContentItem
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

open class SeriesItem(private val seriesInfo: ListedSeriesInfo, private val thumbnailSize: ThumbnailSize) : ContentItem {
    enum class ThumbnailSize {
        WIDE, SQUARE
    }

    override val key get() = seriesInfo.series.id
    override val isNew: Boolean get() = false
    override val imageTemplate
        get() = when (thumbnailSize) {
            ThumbnailSize.WIDE -> seriesInfo.series.seriesSubThumbnail.horizontalWithLogoUriTemplate
            // SQUARE falls back to the plain series thumbnail when there is no square logo
            // template. WIDE has no fallback, so a null there leaves imageTemplate null.
            ThumbnailSize.SQUARE -> seriesInfo.series.seriesSubThumbnail.squareWithLogoUriTemplate ?: seriesInfo.series.thumbnailUriTemplate
        }?.let { ImageUriTemplate(it) }
    override val title: String get() = seriesInfo.series.title
}
