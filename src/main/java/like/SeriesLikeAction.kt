/*
 * Supplies a Completable that clears likes for the current time through the repository.
 */
package like

import app.common.time.TimeSource
import io.reactivex.Completable
import like.repository.MyLikeRepository
import series.usecase.CompletableProvider

class SeriesLikeAction(
    private val myLikeRepository: MyLikeRepository,
    private val timeRepository: TimeSource
) : CompletableProvider {
    /**
     * Each access builds a new Completable, so the time is read when the property is read, not
     * when the Completable is subscribed.
     */
    override val completable: Completable
        get() = create()

    fun create(): Completable =
        myLikeRepository.clearLikes(timeRepository.now())
}
