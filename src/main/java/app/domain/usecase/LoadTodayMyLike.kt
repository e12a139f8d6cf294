/*
 * Loads the series' like for the current moment, read from the injected Clock and passed to the
 * repository as a Date.
 */
package app.domain.usecase

import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.rx2.await
import like.model.MyLike
import like.repository.MyLikeRepository
import java.time.Clock
import java.time.Instant
import java.util.Date

class LoadTodayMyLike(
    private val clock: Clock,
    private val myLikeRepository: MyLikeRepository
) {
    suspend fun load(seriesId: SeriesId): MyLike {
        val today = Date.from(Instant.now(clock))
        return try {
            myLikeRepository.fetchLike(seriesId, today).await()
        } catch (e: IndexOutOfBoundsException) {
            MyLike(seriesId, today, 0)
        }
    }
}
