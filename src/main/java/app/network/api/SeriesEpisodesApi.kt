/*
 * Retrofit call that fetches one page of a series' episodes, sorted by number, with the series id
 * in the path.
 */
package app.network.api

import app.data.model.ResponseSeriesEpisodesEntity
import io.reactivex.Single
import app.sort.SortDirection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SeriesEpisodesApi {
    /**
     * sort=number is fixed in the URL, and the order comes from the SortDirection argument. A null
     * countPerPage or nextTo is left out, and nextTo is a Float, not a Long.
     */
    @GET("series/{id}/episodes?sort=number")
    fun fetchEpisodes(
            @Path("id") id: String,
            @Query("order") order: SortDirection,
            @Query("count_per_page") countPerPage: Long?,
            @Query("next_to") nextTo: Float?): Single<ResponseSeriesEpisodesEntity>
}
