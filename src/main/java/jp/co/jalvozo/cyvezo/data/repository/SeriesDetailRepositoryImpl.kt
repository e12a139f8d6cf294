/*
 * Loads a series' detail from the API and converts it with WorkDetailMapper. The call then
 * suspends on the Rx Single, so an API error is thrown from fetch.
 */
package jp.co.jalvozo.cyvezo.data.repository

import app.network.api.SeriesDetailApi
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.rx2.await
import app.catalog.ResponseSeriesDetailModel
import app.billing2.EpisodeFetcher
import app.mapper4.WorkDetailMapper

class SeriesDetailRepositoryImpl(
    private val seriesDetailApi: SeriesDetailApi,
) : EpisodeFetcher {

    /**
     * episodesNextTo is passed to fetchSeries unchanged, including when it is null.
     */
    override suspend fun fetch(seriesId: SeriesId, episodesNextTo: Float?): ResponseSeriesDetailModel {
        return seriesDetailApi
            .fetchSeries(seriesId.code, episodesNextTo)
            .map(WorkDetailMapper::translate)
            .await()
    }
}
