/*
 * Retrofit call that purchases one episode, with the episode id in the URL path, and emits the
 * purchase result.
 */
package app.network.api

import app.data.model.PurchaseResultEntity
import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Path

interface EpisodePurchaseApi {
    @POST("episode/{id}/purchase")
    fun purchaseEpisode(@Path("id") id: String): Single<PurchaseResultEntity>
}
