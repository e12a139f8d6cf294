package jp.co.jalvozo.cyvezo.feature.ranking

import app.graphql2.AllRankingsQuery

/**
 * What AllRankingsViewModel holds of the AllRankings query: Loading before the first answer,
 * Unloaded while a fetch is under way, Loaded with the data (null when the fetch failed).
 */
sealed interface RankingLoadState {
    /**
     * True while a fetch is under way (the view model sets Unloaded as it starts one), as
     * FreeLatestEpisodeLoadState.isLoaded() is for its Loading; a second fetch then waits.
     */
    val isLoaded: Boolean get() = this == Unloaded

    data object Unloaded : RankingLoadState
    data object Loading : RankingLoadState
    data class Loaded(val data: AllRankingsQuery.Data2?) : RankingLoadState
}
