/*
 * Fetches one series by id, reporting completion or error through a Completable.
 */
package app.series.source

import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable

interface SeriesReader {
    fun fetchSeries(seriesId: SeriesId): Completable
}
