/*
 * Looks up an EpisodeViewerModel by a plain string id, emitted once.
 */
package app.repository3

import app.catalog.EpisodeViewerModel
import io.reactivex.Single

interface DetailRepository {
    fun findById(id: String): Single<EpisodeViewerModel>
}
