package jp.co.jalvozo.cyvezo.feature.ranking

import app.graphql2.AllRankingsQuery

sealed class LatestVolumes {

    object Unloaded : LatestVolumes()
    object Loading : LatestVolumes()
    data class IsLoaded(
        val data: AllRankingsQuery.Data2?,
    ) : LatestVolumes()

    /**
     * True only for Loading. Unloaded and IsLoaded both report false.
     */
    val isLoading: Boolean
        get() = this is Loading
}
