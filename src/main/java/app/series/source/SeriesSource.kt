package app.series.source

import app.list.ListMembership
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable

interface SeriesSource {
    /**
     * Defaults read series, so implementers need only supply series.
     */
    fun getSeriesFlow(seriesId: SeriesId): Observable<ListMembership> = series(seriesId)

    fun getSeries(seriesId: SeriesId): Observable<ListMembership> = series(seriesId)

    /** Whether the series is in the user's my list, emitted again on every change. */
    fun series(seriesId: SeriesId): Observable<ListMembership>
}
