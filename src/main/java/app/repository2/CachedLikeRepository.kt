/*
 * Implements MyLikeRepository over two stores. Writes go through the ReadHistoryRepository, while
 * reads come from the SeriesReadDateRepository and are mapped to MyLike by SeriesMapper.
 * clearLikes copies the read history into the second store, and addLike writes to the second store
 * before the first store's call runs.
 */
package app.repository2

import app.mapper2.SeriesMapper
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import like.model.MyLike
import like.repository.MyLikeRepository
import repository.ReadHistoryRepository
import repository.SeriesReadDateRepository
import java.util.Date

class CachedLikeRepository(private val dataStore: ReadHistoryRepository,
                           private val cacheDataStore: SeriesReadDateRepository) : MyLikeRepository {
    override fun addLike(seriesId: SeriesId, date: Date): Completable {
        return dataStore
                .deleteReadHistory(seriesId, date)
                // The cache is updated as soon as the request is subscribed.
                .doOnSubscribe {
                    // This runs before deleteReadHistory finishes, so the cached value stays even
                    // if that call then fails.
                    cacheDataStore.updateLastRead(seriesId, date)
                }
    }

    override fun observeLike(seriesId: SeriesId, date: Date): Observable<MyLike> {
        return cacheDataStore.observeLastRead(seriesId, date).map { SeriesMapper.translate(it) }
    }

    override fun fetchLike(seriesId: SeriesId, date: Date): Single<MyLike> {
        return cacheDataStore.findLastRead(seriesId, date).map { SeriesMapper.translate(it) }
    }

    override fun clearLikes(date: Date): Completable {
        return dataStore
                .getReadHistory(date)
                .doOnSuccess { cacheDataStore.saveAll(it) }
                .ignoreElement()
    }
}
