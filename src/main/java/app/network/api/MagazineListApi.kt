/*
 * Retrofit call that fetches the magazines of one magazine label, with the label id in the URL
 * path.
 */
package app.network.api

import app.response.magazine.ResponseMagazineLabelMagazinesEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface MagazineListApi {
    /**
     * Paging is fixed in the URL, so every call asks for the same page: count_per_page 10 from
     * next_to 0, for android.
     */
    @GET("magazine_label/{id}/magazines?count_per_page=10&next_to=0&platform=android")
    fun fetchMagazines(@Path("id") id: String): Single<ResponseMagazineLabelMagazinesEntity>
}
