/*
 * Retrofit call that fetches one series' detail, with the series id in the path.
 */
package app.network.api

import app.data.model.ResponseSeriesDetailEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SeriesDetailApi {
    /**
     * platform=android is always sent. A null episodesNextTo is left out of the query.
     */
    @GET("series/{id}?platform=android")
    fun fetchSeries(
            @Path("id") id: String,
            @Query("episodes_next_to") episodesNextTo: Float?): Single<ResponseSeriesDetailEntity>
}
