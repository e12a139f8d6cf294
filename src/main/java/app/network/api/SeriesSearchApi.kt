/*
 * Retrofit call that searches series by keyword and emits one page of the series list.
 */
package app.network.api

import app.data.model.ResponseSeriesListEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SeriesSearchApi {
    /**
     * With the defaults, a call asks for the first page of 50 results: count_per_page 50 and
     * next_to 0.
     */
    @GET("series/search")
    fun search(
            @Query("keyword") keyword: String,
            @Query("count_per_page") itemCountPerPage: Int = 50,
            @Query("next_to") nextTo: Int = 0
        ): Single<ResponseSeriesListEntity>
}
