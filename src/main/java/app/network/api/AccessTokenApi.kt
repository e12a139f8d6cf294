/*
 * Retrofit endpoint that requests an access token by POSTing to user_account/access_token. It is
 * offered both as an RxJava Single and as a suspend call.
 */
package app.network.api

import com.torritor.cyvezo.data.entity.gen.ResponseUserAccountAccessTokenEntity
import io.reactivex.Single
import retrofit2.http.POST

interface AccessTokenApi {
    @POST("user_account/access_token")
    fun requestAccessToken(): Single<ResponseUserAccountAccessTokenEntity>

    /**
     * The suspend form is declared nullable, so callers must handle a null result.
     */
    @POST("user_account/access_token")
    suspend fun requestAccessTokenSuspend(): ResponseUserAccountAccessTokenEntity?
}
