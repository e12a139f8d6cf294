/*
 * Retrofit call that registers an account by POSTing the request entity as the body, completing
 * without data.
 */
package app.network.api

import app.data.model.RequestUserAccountRegisterEntity
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface RegisterApi {
    @POST("user_account/register")
    fun registerAccount(@Body params: RequestUserAccountRegisterEntity): Completable
}
