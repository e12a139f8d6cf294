/*
 * Retrofit call that logs in with email. It POSTs the given request entity as the body and emits
 * the login response entity.
 */
package app.network.api

import app.data.model.RequestUserAccountEmailLoginEntity
import app.data.model.ResponseEmailLoginEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailLoginApi {
    @POST("user_account/email_login")
    fun loginWithEmail(@Body params: RequestUserAccountEmailLoginEntity): Single<ResponseEmailLoginEntity>
}
