package like

import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable
import like.model.MyLike
import like.repository.MyLikeRepository
import series.usecase.MyLikeStream
import java.util.Date

class MyLikeStreamImpl(private val myLikeRepository: MyLikeRepository) : MyLikeStream {
    /**
     * The date is forwarded unchanged; this adds no logic of its own.
     */
    override fun observeLike(seriesId: SeriesId, date: Date): Observable<MyLike> =
        myLikeRepository.observeLike(seriesId, date)
}
