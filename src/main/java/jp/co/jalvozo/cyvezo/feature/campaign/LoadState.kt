/*
 * Idle, Loading, or Loaded holding nullable free-series query data; isLoading is true only for
 * Loading.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import app.graphql2.CampaignFreeSeriesQuery

sealed class LoadState {

    object Idle : LoadState()

    object Loading : LoadState()

    data class Loaded(val data: CampaignFreeSeriesQuery.Data?) : LoadState()

    val isLoading: Boolean
        get() = this is Loading
}
