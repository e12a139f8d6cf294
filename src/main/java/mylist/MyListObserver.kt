/*
 * Adapts SeriesFavoriteRepository to SeriesSource: series forwards to observeSeries, so callers
 * get the repository's Observable of ListMembership for that series directly.
 */
package mylist

import app.list.ListMembership
import app.repository3.SeriesFavoriteRepository
import app.series.source.SeriesSource
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable

class MyListObserver(private val repository: SeriesFavoriteRepository) : SeriesSource {
    override fun series(seriesId: SeriesId): Observable<ListMembership> =
        repository.observeSeries(seriesId)
}
