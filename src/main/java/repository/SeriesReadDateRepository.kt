/*
 * Tracks when each series was last read, as MyLikeEntity records. Callers can observe or fetch
 * this for a series, update its last-read Date, or store a batch.
 */
package repository

import app.likes.MyLikeEntity
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

interface SeriesReadDateRepository {
    fun observeLastRead(
        seriesId: SeriesId,
        date: Date
    ): Observable<MyLikeEntity>

    fun findLastRead(
        seriesId: SeriesId,
        date: Date
    ): Single<MyLikeEntity>

    /**
     * Returns nothing, unlike the reactive reads above.
     */
    fun updateLastRead(
        seriesId: SeriesId,
        date: Date
    )

    fun saveAll(entities: List<MyLikeEntity>)
}
