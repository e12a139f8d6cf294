/*
 * Load state for a series list: still loading, or loaded with its data and flags.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.mypage.MyPageSeries

sealed class ListLoadState {

    /**
     * Only Loading returns true, so IsLoaded with isRefreshLoading set still returns false.
     */
    fun isLoading(): Boolean {
        return this is Loading
    }

    object Loading : ListLoadState()

    data class IsLoaded(
        val data: List<MyPageSeries>,
        val isFilterEnabled: Boolean,
        val isRefreshLoading: Boolean = false,
    ) : ListLoadState()
}
