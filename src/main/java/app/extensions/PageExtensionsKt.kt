package app.extensions

import app.catalog.SeriesDetailModel2

/**
 * True when the series has more episodes than nextEpisodes holds, e.g. 12 against 5.
 */
fun SeriesDetailModel2.hasExtraItems(): Boolean {
    return series.totalCount > nextEpisodes.size
}
