/*
 * Declares the source that fetches an episode viewer model from a string id.
 */
package app.datasource

import app.catalog.EpisodeViewerModel
import io.reactivex.Single

interface SeriesDataSource {
    fun fetchSeries(id: String): Single<EpisodeViewerModel>
}
