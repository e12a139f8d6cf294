/*
 * Retrofit call that fetches the series list of the free series campaign for a target, with
 * optional paging.
 */
package app.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import campaign.SeriesListOfFreeSeriesCampaign

interface FreeSeriesCampaignApi {
    /**
     * A null countPerPage or nextTo is left out of the query, because Retrofit skips null query
     * values. Both default to null.
     */
    @GET("free_series_campaign/list")
    fun fetchList(
            @Query("target") target: String,
            @Query("count_per_page") countPerPage: Long? = null,
            @Query("next_to") nextTo: Long? = null): Single<SeriesListOfFreeSeriesCampaign>
}
