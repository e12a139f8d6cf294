/*
 * Retrofit call that POSTs a premium receipt entity to premium/receipt and completes without a
 * response body.
 */
package app.network.api

import app.data.model.RequestReceiptEntity
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface PremiumReceiptApi {
  @POST("premium/receipt")
  fun sendPremiumReceipt(@Body params: RequestReceiptEntity): Completable
}
