/*
 * Retrofit call that fetches the user's purchased series list, paged and sorted.
 */
package app.network.api

import app.data.model.ResponseSeriesListEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface PurchasedApi {
    /**
     * A null countPerPage or nextTo leaves that parameter out. The sort value is required and sent
     * as given.
     */
    @GET("my/purchased")
    fun fetchPurchased(
            @Query("count_per_page") countPerPage: Long?,
            @Query("next_to") nextTo: Long?,
            @Query("sort") sort: String): Single<ResponseSeriesListEntity>
}
