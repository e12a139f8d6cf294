/*
 * Streams a series' like state at a given date by delegating to the repository's observeLike.
 */
package like

import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable
import like.model.MyLike
import like.repository.MyLikeRepository
import series.usecase.SeriesDateQuery
import java.util.Date

class MyLikeStreamImpl(private val myLikeRepository: MyLikeRepository) : SeriesDateQuery {
    override fun loadSeriesAt(seriesId: SeriesId, date: Date): Observable<MyLike> =
        myLikeRepository.observeLike(seriesId, date)
}
