package app.viewer8

import app.catalog.ResponseRensaBexModel
import app.datasource.EpisodeDataSource
import app.repository.MagazineListSource
import io.reactivex.Single

/**
 * Fetches the volume viewer data for the given id.
 */
class RensaBexLoader(
    private val rensaBexRepository: MagazineListSource
) : EpisodeDataSource {

    /**
     * Passes straight through, with no availability check and no offline path.
     */
    override fun fetchEpisode(id: String): Single<ResponseRensaBexModel> =
        rensaBexRepository.fetch(id)
}
