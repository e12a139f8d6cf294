package app.billing2

import app.catalog.SeriesDetailModel2
import com.torritor.cyvezo.domain.model.id.SeriesId

interface EpisodeFetcher {
    /**
     * Implementations must accept a null episodesNextTo as well as any Float.
     */
    suspend fun fetchEpisodes(seriesId: SeriesId, episodesNextTo: Float?): SeriesDetailModel2
}
