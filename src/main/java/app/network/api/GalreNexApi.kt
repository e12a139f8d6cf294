/*
 * Retrofit call that POSTs a receipt entity to premium/start and completes without a response
 * body.
 */
package app.network.api

import app.data.model.RequestReceiptEntity
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface GalreNexApi {
  @POST("premium/start")
  fun startPremium(@Body params: RequestReceiptEntity): Completable
}
