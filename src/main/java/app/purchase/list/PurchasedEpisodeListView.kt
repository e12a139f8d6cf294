/*
 * Lists what the episode view model may ask of the purchased-episode screen: loading and refresh
 * indicators, filtering, episode and reading-history display, purchase results, the shown item
 * count and the empty state.
 */
package app.purchase.list

import app.purchase3.VisibilityFilter
import app.catalog.SeriesEpisodesModel
import app.mvp.BaseView
import product.ProductInfo
import app.reading.ReadEpisode

interface PurchasedEpisodeListView : BaseView {

    fun applyFilter(filter: VisibilityFilter)

    fun showLoading()

    fun hideLoading()

    fun stopRefreshing()

    fun showEpisodes(episodes: SeriesEpisodesModel)

    fun showHistories(histories: List<ReadEpisode>)

    fun getEpisodeCount(): Int

    fun showPurchaseResult(purchaseResult: ProductInfo)

    fun removeEpisodes(episodes: SeriesEpisodesModel)

    fun setEmptyVisible(isVisible: Boolean)
}
