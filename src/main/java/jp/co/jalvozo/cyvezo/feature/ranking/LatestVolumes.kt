package jp.co.jalvozo.cyvezo.feature.ranking

import app.graphql2.AllRankingsQuery

sealed class RankingLoadState {

    object Unloaded : RankingLoadState()
    object Loading : RankingLoadState()
    data class Loaded(
        val data: AllRankingsQuery.Data2?,
    ) : RankingLoadState()

    /**
     * True only for Loading. Unloaded and Loaded both report false.
     */
    val isLoading: Boolean
        get() = this is Loading

    /**
     * True while a fetch is under way: AllRankingsViewModel sets Unloaded as it starts one (and
     * starts from Loading), so a second fetch waits for the first.
     */
    val isFetching: Boolean
        get() = this == Unloaded
}
