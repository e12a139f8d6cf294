/*
 * Follows or unfollows a series by SeriesId and streams that series' ListMembership, with follow
 * and unfollow only completing or failing.
 */
package app.repository3

import app.list.ListMembership
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Observable

interface SeriesFavoriteRepository {
    fun observeSeries(seriesId: SeriesId): Observable<ListMembership>
    fun follow(seriesId: SeriesId): Completable
    fun unfollow(seriesId: SeriesId): Completable
}
