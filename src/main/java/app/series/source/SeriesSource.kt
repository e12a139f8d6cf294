package app.series.source

import app.series.model.SeriesData
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable
import vs.g
import zs.l

interface SeriesSource {
    /**
     * Default wraps getSeries through l.b, so implementers need only supply getSeries.
     */
    fun getSeriesFlow(seriesId: SeriesId): g<SeriesData?> = l.b(getSeries(seriesId))

    fun getSeries(seriesId: SeriesId): Observable<SeriesData?>
}
