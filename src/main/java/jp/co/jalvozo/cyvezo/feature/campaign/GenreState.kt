/*
 * Loading, error or loaded genre data, where Loaded data may be null.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

sealed class GenreState {
    object Error : GenreState()

    val isLoading: Boolean
        get() = this is Loading

    object Loading : GenreState()

    data class Loaded(val data: List<LimitedCampaignList>?) : GenreState()
}
