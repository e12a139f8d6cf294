package jp.co.jalvozo.cyvezo.feature.volume

import app.catalog.SeriesVolumesModel
import app.mvp.BaseView
import product.ProductInfo
import app.reading.ReadVolume

/**
 * Loading, error and content states are separate calls, so the presenter controls their order.
 */
interface VolumeListView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showError()

    fun showVolumes(volumes: SeriesVolumesModel)
    fun showReadVolumes(readVolumes: List<ReadVolume>)
    fun showVolumeList(list: SeriesVolumesModel)
    fun showPurchaseResult(purchaseResult: ProductInfo)

    // The volume list presenter (VolumeListViewModel) updates a shown list in place by these;
    // a page it adds is appended as showVolumes does in the list screen.
    fun updatePurchase(purchaseResult: ProductInfo) = showPurchaseResult(purchaseResult)
    fun updateReadVolumes(readVolumes: List<ReadVolume>) = showReadVolumes(readVolumes)
    fun addVolumes(volumes: SeriesVolumesModel) = showVolumes(volumes)
    fun finishRefresh() = hideLoading()
}
