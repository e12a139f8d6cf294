/*
 * Adds a like for a series unless the like limit is reached. It gets the current time
 * asynchronously and fetches the like state for that series and date. It then either fails with
 * MyLikeLimitException or adds the like and afterwards calls deleteLike on the sender.
 */
package like

import app.common.time.TimeSource
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.like.MyLikeLimitException
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import like.model.MyLike
import like.repository.MyLikeRepository
import like.repository.MyLikeSender
import series.usecase.SeriesCompletion

class LikeUseCaseImpl(
    private val likeRepository: MyLikeSender,
    private val myLikeRepository: MyLikeRepository,
    private val timeRepository: TimeSource
) : SeriesCompletion {

    /**
     * The date from nowAsync is paired with the fetched like, so the fetch and the add use the
     * same date.
     */
    override fun createSeriesCompletable(seriesId: SeriesId): Completable {
        return timeRepository.nowAsync()
            .flatMap { date -> fetchLike(seriesId, date).map { like -> date to like } }
            .flatMapCompletable { (date, like) -> completeLike(seriesId, date, like) }
    }

    private fun fetchLike(id: SeriesId, date: Date): Single<MyLike> =
        myLikeRepository.fetchLike(id, date)

    private fun completeLike(id: SeriesId, date: Date, like: MyLike): Completable =
        if (like.isCountReached) {
            Completable.error(MyLikeLimitException())
        } else {
            // deleteLike runs only after addLike completes, and an addLike error skips it.
            myLikeRepository.addLike(id, date).andThen(likeRepository.deleteLike(id))
        }

}
