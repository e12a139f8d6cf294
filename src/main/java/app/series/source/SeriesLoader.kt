/*
 * Triggers loading of one series by id; the Completable reports completion or error.
 */
package app.series.source

import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable

interface SeriesLoader {
    fun fetchSeries(seriesId: SeriesId): Completable
}
