/*
 * Loads the MyLike values of a series at a given date as an Observable, and by default exposes the
 * same stream as a Flow.
 */
package series.usecase

import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import like.model.MyLike
import java.util.Date

interface SeriesDateQuery {
    fun loadSeriesAt(seriesId: SeriesId, date: Date): Observable<MyLike>

    /**
     * [loadSeriesAt]の結果を[Flow]として返す
     */
    fun observeSeriesAt(seriesId: SeriesId, date: Date): Flow<MyLike> = loadSeriesAt(seriesId, date).asFlow()
}
