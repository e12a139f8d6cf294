package jp.co.jalvozo.cyvezo.feature.zenvelix

import app.graphql2.ZenvelixLatestQuery

/**
 * IsLoaded with null data means a failure or cache miss.
 */
sealed class ZenvelixLatestMagazineState {
    object Loading : ZenvelixLatestMagazineState()
    data class IsLoaded(
        val data: ZenvelixLatestQuery.Data2?
    ) : ZenvelixLatestMagazineState()

    // Always false, so a fetch is never skipped
    fun isLoaded() = false
}
