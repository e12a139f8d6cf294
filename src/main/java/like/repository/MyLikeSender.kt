/*
 * Declares deleting a series' like as a Completable, with no date argument.
 */
package like.repository

import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable

interface MyLikeSender {
    fun deleteLike(seriesId: SeriesId): Completable
}
