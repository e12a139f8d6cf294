/*
 * Retrofit call that POSTs a purchase receipt to buy points and completes without a response body.
 */
package app.network.api

import app.data.model.RequestReceiptEntity
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface PointPurchaseApi {
    @POST("point/purchase")
    fun purchasePoints(@Body params: RequestReceiptEntity): Completable
}
