/*
 * Suspends to load a series detail model from a series id and an optional Float.
 */
package app.billing2

import app.catalog.ResponseSeriesDetailModel
import com.torritor.cyvezo.domain.model.id.SeriesId

interface EpisodeFetcher {
    suspend fun fetch(seriesId: SeriesId, episodesNextTo: Float?): ResponseSeriesDetailModel
}
