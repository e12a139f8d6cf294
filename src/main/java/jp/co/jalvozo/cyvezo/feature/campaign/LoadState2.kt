/*
 * Tracks a tab list load as idle, loading, or loaded with its items.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

sealed class LoadState2 {

    object Idle : LoadState2()
    object Loading : LoadState2()

    data class Loaded(
        val data: List<TabItem> = listOf()
    ) : LoadState2()

    val isLoading: Boolean
        get() = this is Loading
}
