/*
 * Loads a page of a series' episodes from the API and joins it with the locally recorded read
 * episodes, so the page comes back with read marks applied. fetchVolumes passes null for nextTo,
 * fetchVolumesFrom passes its value, and both go through fetchEpisodes. The requested order is
 * converted to a sort direction before the call.
 */
package app.repository

import app.network.api.SeriesEpisodesApi
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.repository3.SeriesVolumeRepository as SeriesEpisodePagingRepository
import app.repository4.SeriesEpisodeRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import app.mapper4.EpisodeListMapper
import app.catalog.SeriesEpisodesModel
import app.sort.SortDirectionMapper

class SeriesEpisodesRepositoryImpl
constructor(
    private val seriesEpisodesApi: SeriesEpisodesApi,
    private val readEpisodeRepository: SeriesEpisodeRepository
) : SeriesEpisodePagingRepository {

    override fun fetchVolumes(seriesId: SeriesId, order: RequestOrder): Single<SeriesEpisodesModel> = fetchEpisodes(seriesId, order, null)

    override fun fetchVolumesFrom(seriesId: SeriesId, order: RequestOrder, nextTo: Float): Single<SeriesEpisodesModel> = fetchEpisodes(seriesId, order, nextTo)

    // Neither caller sets countPerPage, so the API always receives null for the page size from
    // this class.
    private fun fetchEpisodes(seriesId: SeriesId, order: RequestOrder, nextTo: Float?, countPerPage: Long? = null): Single<SeriesEpisodesModel> {
        val episodes = seriesEpisodesApi.fetchEpisodes(
            seriesId.code,
            SortDirectionMapper.toSortDirection(order),
            countPerPage,
            nextTo
        )
            .map(EpisodeListMapper::translate)

        val readList = readEpisodeRepository.getEpisodesBySeries(seriesId)
        // zip subscribes to both Singles and combines them only when both succeed; an error from
        // either one fails the whole result.
        return Single.zip(episodes, readList, BiFunction { episodes, readEpisodes -> episodes.markEpisodesRead(readEpisodes) })
    }
}
