/*
 * Retrofit call that fetches viewer data for one episode, with the episode id placed in the URL
 * path.
 */
package app.network.api

import app.data.model.ResponseEpisodeViewerEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface EpisodeViewerApi {
    @GET("episode/{id}/viewer")
    fun fetchEpisodeViewer(@Path("id") id: String): Single<ResponseEpisodeViewerEntity>
}
