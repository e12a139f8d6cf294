/*
 * Adapts SeriesFavoriteRepository to SeriesLoader: here fetchSeries follows the given series and
 * returns the repository's Completable as is.
 */
package mylist

import app.repository3.SeriesFavoriteRepository
import app.series.source.SeriesLoader
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable

class MyListAddAction(private val repository: SeriesFavoriteRepository) : SeriesLoader {
    override fun fetchSeries(seriesId: SeriesId): Completable =
        repository.follow(seriesId)
}
