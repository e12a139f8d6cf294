/*
 * Sends a like request for a series. deleteLike wraps the SeriesId code in a
 * RequestSeriesPostLikeEntity and returns the Completable from likeSeries unchanged.
 */
package app.repository2

import app.data.model.RequestSeriesPostLikeEntity
import app.network.api.LikeSeriesApi
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import like.repository.MyLikeSender

class LikeApiRepository(private val likeApi: LikeSeriesApi) : MyLikeSender {
    override fun deleteLike(seriesId: SeriesId): Completable {
        val request = RequestSeriesPostLikeEntity(seriesId.code)
        return likeApi.likeSeries(request)
    }
}
