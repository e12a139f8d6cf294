/*
 * Declares like storage keyed by series and date: adding a like, observing it or reading it once
 * as MyLike, and clearing the likes for a date.
 */
package like.repository

import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import like.model.MyLike
import java.util.Date

interface MyLikeRepository {
    fun addLike(seriesId: SeriesId, date: Date) : Completable
    fun observeLike(seriesId: SeriesId, date: Date) : Observable<MyLike>
    fun fetchLike(seriesId: SeriesId, date: Date) : Single<MyLike>
    fun clearLikes(date: Date): Completable
}
