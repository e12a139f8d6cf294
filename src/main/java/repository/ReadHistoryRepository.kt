/*
 * Reads history entries for a given Date, and deletes one series' entry for that Date.
 */
package repository

import app.likes.MyLikeEntity
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

interface ReadHistoryRepository {
    fun getReadHistory(date: Date): Single<List<MyLikeEntity>>
    fun deleteReadHistory(seriesId: SeriesId, date: Date): Completable
}
