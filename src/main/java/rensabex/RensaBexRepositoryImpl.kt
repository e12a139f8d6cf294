/*
 * Fetches a volume's RensaBex model from the API, translates it with ViewerVolumeMapper and stores
 * each successful result in a map keyed by VolumeId. When invalidateCache is false, a lookup
 * deferred to subscription time returns any cached model and otherwise runs the fetch; when it is
 * true, the fetch runs and refreshes the cache.
 */
package rensabex

import app.catalog.ResponseRensaBexModel
import app.mapper4.ViewerVolumeMapper
import app.network.api.RensaBexApi
import app.repository.MagazineListSource
import com.torritor.cyvezo.domain.model.id.VolumeId
import io.reactivex.Single
import io.reactivex.SingleSource

class RensaBexRepositoryImpl(private val rensaBexApi: RensaBexApi) : MagazineListSource {

    override fun fetch(id: String, invalidateCache: Boolean): Single<ResponseRensaBexModel> {
        val volumeId = VolumeId(id)
        return rensaBexApi.fetchRensaBex(id)
                .map(ViewerVolumeMapper::translate)
                .doOnSuccess { synchronized(manager) { manager[volumeId] = it } }
                // Unless the cache is bypassed, a cached model is served before the API is hit
                .run { if (invalidateCache) this else Single.defer { loadFromManager(volumeId, this) } }
    }

    private fun loadFromManager(
            id: VolumeId,
            source: Single<ResponseRensaBexModel>
    ): SingleSource<ResponseRensaBexModel> = when (val data = synchronized(manager) { manager[id] }) {
        null -> source
        else -> Single.just(data)
    }

    companion object {

        /**
         * Every instance shares this map through the companion object, and each access
         * synchronizes on it; this class never removes entries.
         */
        private val manager: HashMap<VolumeId, ResponseRensaBexModel> = HashMap()

    }

}
