/*
 * Declares the screen operations that SeriesVolumesViewModel drives: filtering, clearing and
 * showing volumes, loading and refresh indicators, read history, purchase results and empty-state
 * visibility. getItemCount feeds the view model's empty-state decisions.
 */
package app.purchase.list

import app.catalog.SeriesVolumesModel
import app.mvp.BaseView
import app.purchase3.VisibilityFilter
import app.reading.ReadVolume
import product.ProductInfo

/**
 * コミックの購入後の状態を表示するビュー
 */
interface VolumeListView : BaseView {

    fun setFilter(filter: VisibilityFilter)

    fun clearVolumes(volumes: SeriesVolumesModel)

    fun showLoading()

    fun hideLoading()

    fun hideRefreshIndicator()

    fun showVolumes(volumes: SeriesVolumesModel)

    fun showReadVolumes(readVolumes: List<ReadVolume>)

    fun getItemCount(): Int

    fun showPurchaseResult(purchaseResult: ProductInfo)

    fun setEmptyStateVisible(isVisible: Boolean)
}
