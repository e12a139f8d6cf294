/*
 * Represents a banner section as loading, failed, or loaded with its fetched data.
 */
package jp.co.jalvozo.cyvezo.feature.top

import app.graphql2.BannerData
import app.graphql2.TopUncachableQuery
import app.viewmodel.Episode

sealed class BannerState {

    /**
     * True only for Loading; Error and Loaded both report false.
     */
    val isLoading: Boolean get() = this is Loading

    object Loading : BannerState()

    object Error : BannerState()

    data class Loaded(
        val cachableData: BannerData.Data?,
        val uncachableData: TopUncachableQuery.Data?,
        val rewardBanners: List<Episode>
    ) : BannerState()
}
