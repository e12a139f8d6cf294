package jp.co.jalvozo.cyvezo.feature.zenvelix

import app.graphql2.ZenvelixFreeQuery

/**
 * IsLoaded with null data means a failure or cache miss.
 */
sealed class ZenvelixFreeMagazineState {
    object Loading : ZenvelixFreeMagazineState()
    data class IsLoaded(
        val data: ZenvelixFreeQuery.Data2?
    ) : ZenvelixFreeMagazineState()

    // Always false, so a fetch is never skipped
    fun isLoaded() = false
}
