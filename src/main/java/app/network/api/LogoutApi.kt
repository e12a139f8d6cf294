/*
 * Retrofit call that logs the user out with a POST that has no request body, completing without
 * data.
 */
package app.network.api

import io.reactivex.Completable
import retrofit2.http.POST

interface LogoutApi {
    @POST("user_account/logout")
    fun logout(): Completable
}
