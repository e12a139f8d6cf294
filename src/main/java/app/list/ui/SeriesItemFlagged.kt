/*
 * A SeriesItem whose isNew comes from a private flag that is always false.
 */
package app.list.ui

import app.catalog.ListedSeriesInfo

class SeriesItemFlagged(seriesInfo: ListedSeriesInfo, thumbnailSize: ThumbnailSize) : SeriesItem(seriesInfo, thumbnailSize) {
    private val flagged = false
    override val isNew get() = flagged
}
