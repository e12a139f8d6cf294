/*
 * True when the series' total episode count exceeds the size of nextEpisodes.
 */
package app.extensions

import app.catalog.ResponseSeriesDetailModel

fun ResponseSeriesDetailModel.hasExtraItems(): Boolean {
    return series.totalEpisodesCount > nextEpisodes.size
}
