/*
 * Retrofit call that fetches the user's notices as a list of feed items.
 */
package app.network.api

import app.data.model.FeedItemEntity
import io.reactivex.Single
import retrofit2.http.GET

interface NoticesApi {
    @GET("my/notices")
    fun fetch(): Single<List<FeedItemEntity>>
}
