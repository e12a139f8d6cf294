/*
 * Exposes a DetailRepository as a SeriesDataSource, passing the id unchanged to findById and
 * returning its single viewer model.
 */
package app.viewer8

import app.catalog.EpisodeViewerModel
import app.datasource.SeriesDataSource
import app.repository3.DetailRepository
import io.reactivex.Single

class EpisodeViewerLoader(
    private val episodeViewerRepository: DetailRepository
) : SeriesDataSource {

    override fun fetchSeries(id: String): Single<EpisodeViewerModel> {
        return episodeViewerRepository.findById(id)
    }
}
