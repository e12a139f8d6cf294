/*
 * Fetches a magazine viewer model over the network, maps it, and stores each successful result in
 * a cache that the companion object shares across all instances. With invalidateCache false, the
 * cache is checked when the returned Single is subscribed, and only a miss runs the network call;
 * with true, the network Single is returned directly and still overwrites the cache entry.
 */
package app.repository

import app.network.api.MagazineViewerApi
import com.torritor.cyvezo.domain.model.id.MagazineId
import app.repository3.WorkRepository
import io.reactivex.Single
import app.mapper4.MagazineDetailMapper
import app.catalog.MagazineViewerModel

class MagazineViewerRepositoryImpl constructor(
    private val magazineViewerApi: MagazineViewerApi
) : WorkRepository {

    override fun fetch(id: String, invalidateCache: Boolean): Single<MagazineViewerModel> {
        val magazineId = MagazineId(id)

        val result = magazineViewerApi.fetchMagazineViewer(id)
            .map(MagazineDetailMapper::translate)
            .doOnSuccess { putCache(magazineId, it) }

        // The cache is consulted at subscription time, not when the Single is built
        return if (invalidateCache) result
        else Single.defer { cachedOrFetch(magazineId, result) }
    }

    companion object {
        /**
         * Keyed by MagazineId and written only by putCache, so an entry holds the latest
         * successful fetch for that id and is never removed here.
         */
        private val cache = HashMap<MagazineId, MagazineViewerModel>()

        private fun putCache(
            id: MagazineId,
            magazineViewer: MagazineViewerModel
        ) {
            cache[id] = magazineViewer
        }

        private fun cachedOrFetch(
            id: MagazineId,
            fetched: Single<MagazineViewerModel>
        ): Single<MagazineViewerModel> {
            val cached = cache[id]

            return if (cached != null) {
                Single.just(cached)
            } else {
                fetched
            }
        }
    }
}
