/*
 * Retrofit call that likes a series by POSTing the request entity as the body, then completes
 * without data.
 */
package app.network.api

import app.data.model.RequestSeriesPostLikeEntity
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface LikeSeriesApi {
    @POST("series/like")
    fun likeSeries(@Body params: RequestSeriesPostLikeEntity): Completable
}
