package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.billing2.EpisodeFetcher
import app.catalog.ResponseSeriesDetailModel
import app.repository4.SeriesEpisodeRepository
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.rx2.await

/**
 * Loads a series' detail (REST series/{id}) and marks the episodes the user has read. A failing
 * request or read-history lookup throws to the caller.
 */
class LoadSeriesDetail(
    private val seriesDetailRepository: EpisodeFetcher,
    private val readEpisodeRepository: SeriesEpisodeRepository,
) {
    suspend operator fun invoke(seriesId: SeriesId): ResponseSeriesDetailModel {
        val seriesDetail = seriesDetailRepository.fetch(seriesId, null)
        val readEpisodes = readEpisodeRepository.getEpisodesBySeries(seriesId).await()
        return seriesDetail.markEpisodesRead(readEpisodes)
    }
}

/** How SeriesDetailViewModel knows LoadSeriesReadingStatus. */
typealias ReadingStatusLoader = LoadSeriesReadingStatus
