/*
 * Models the loading stages of the latest episodes: not started, in progress, and finished with
 * query data that may be null.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import app.graphql2.LatestEpisodesQuery

sealed class FreeLatestEpisodeLoadState {

    fun isLoaded(): Boolean {
        return (this is Loading)
    }

    object NotLoaded : FreeLatestEpisodeLoadState()
    object Loading : FreeLatestEpisodeLoadState()
    data class Loaded(val data: LatestEpisodesQuery.Data2?) : FreeLatestEpisodeLoadState()
}
