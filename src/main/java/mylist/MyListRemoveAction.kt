/*
 * Adapts SeriesFavoriteRepository to SeriesReader: here fetchSeries unfollows the given series and
 * returns the repository's Completable as is.
 */
package mylist

import app.repository3.SeriesFavoriteRepository
import app.series.source.SeriesReader
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable

class MyListRemoveAction(private val repository: SeriesFavoriteRepository) : SeriesReader {
    override fun fetchSeries(seriesId: SeriesId): Completable =
        repository.unfollow(seriesId)
}
