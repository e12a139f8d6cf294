/*
 * Fetches a series' episodes as SeriesEpisodesModel in a RequestOrder, either without a position
 * or from a given Float.
 */
package app.repository3

import app.catalog.SeriesEpisodesModel
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single

interface SeriesVolumeRepository {
    fun fetchVolumes(seriesId: SeriesId, order: RequestOrder): Single<SeriesEpisodesModel>
    /**
     * Here nextTo is non-null and has no default delegation, so both methods must be implemented.
     */
    fun fetchVolumesFrom(
        seriesId: SeriesId,
        order: RequestOrder,
        nextTo: Float
    ): Single<SeriesEpisodesModel>
}
