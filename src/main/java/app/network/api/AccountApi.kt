/*
 * Retrofit call that fetches the user's account page data, always asking for the android platform.
 */
package app.network.api

import entity.ResponseMypageAccountEntity
import io.reactivex.Single
import retrofit2.http.GET

interface AccountApi {
    @GET("my/account?platform=android")
    fun fetch(): Single<ResponseMypageAccountEntity>
}
