/*
 * Retrofit call that purchases one volume, with the volume id in the URL path, and emits the
 * purchase result.
 */
package app.network.api

import app.data.model.PurchaseResultEntity
import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Path

interface VolumePurchaseApi {
    @POST("volume/{id}/purchase")
    fun purchaseVolume(@Path("id") id: String): Single<PurchaseResultEntity>
}
