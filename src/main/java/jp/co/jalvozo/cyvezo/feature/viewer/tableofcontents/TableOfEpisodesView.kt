/*
 * Lists the screen callbacks that the table-of-episodes view model drives: the loading indicator,
 * the first and appended episode lists, read history updates, purchase result details and purchase
 * success.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents

import app.catalog.SeriesEpisodesModel
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import app.mvp.BaseView
import product.ProductInfo
import app.reading.ReadEpisode

interface TableOfEpisodesView : BaseView {
    fun showPurchaseSuccess(purchasedType: PurchasedType)

    fun showLoading()

    fun hideLoading()

    fun showEpisodes(episodes: SeriesEpisodesModel)

    fun showAppendedEpisodeList(episodes: SeriesEpisodesModel)

    fun showHistories(histories: List<ReadEpisode>)

    fun showPurchaseResultDetails(purchaseResult: ProductInfo)
}
