/*
 * Retrofit call that GETs volume/{id}/viewer with the given id in the path and emits the response
 * entity.
 */
package app.network.api

import app.data.model.ResponseRensaBexEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface RensaBexApi {
    @GET("volume/{id}/viewer")
    fun fetchRensaBex(@Path("id") id: String): Single<ResponseRensaBexEntity>
}
