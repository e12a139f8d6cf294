/*
 * Retrofit call that fetches viewer data for one magazine, with the magazine id placed in the URL
 * path.
 */
package app.network.api

import entity.ResponseMagazineViewerEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface MagazineViewerApi {
    @GET("magazine/{id}/viewer")
    fun fetchMagazineViewer(@Path("id") id: String): Single<ResponseMagazineViewerEntity>
}
