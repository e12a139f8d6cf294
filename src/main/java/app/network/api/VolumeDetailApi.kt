/*
 * Retrofit call that fetches one volume's detail, with the volume id placed in the URL path.
 */
package app.network.api

import app.data.model.ResponseVolumeDetailEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface VolumeDetailApi {
    @GET("volume/{id}")
    fun fetchVolume(@Path("id") id: String): Single<ResponseVolumeDetailEntity>
}
