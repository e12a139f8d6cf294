/*
 * Lets callers wait for a series Completable from a coroutine, while implementations only build
 * the Completable.
 */
package series.usecase

import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import kotlinx.coroutines.rx2.await

interface SeriesCompletion {
    fun createSeriesCompletable(seriesId: SeriesId): Completable

    /**
     * [createSeriesCompletable]で得た[Completable]の完了を待つ
     */
    suspend fun runSeriesCompletion(seriesId: SeriesId) {
        // If the Completable fails, await throws its error to the caller.
        createSeriesCompletable(seriesId).await()
    }
}
