package app.series.source

import app.list.ListMembership
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

interface SeriesSource {
    /**
     * Default wraps getSeries as a Flow, so implementers need only supply series.
     */
    fun getSeriesFlow(seriesId: SeriesId): Flow<ListMembership> = getSeries(seriesId).asFlow()

    fun getSeries(seriesId: SeriesId): Observable<ListMembership> = series(seriesId)

    /** The series' my-list membership, emitted again on every change. */
    fun series(seriesId: SeriesId): Observable<ListMembership>

    /** true while the series is in the my list. */
    operator fun invoke(seriesId: SeriesId): Flow<Boolean> =
        getSeriesFlow(seriesId).map { it == ListMembership.IN_LIST }
}
