package app.datasource

import app.catalog.ResponseRensaBexModel
import io.reactivex.Single

interface EpisodeDataSource {
    /**
     * Each subscription yields exactly one ResponseRensaBexModel or an error.
     */
    fun fetchEpisode(id: String): Single<ResponseRensaBexModel>
}
