/*
 * Declares what the purchase screen's view can be told to do, and PurchasePresenter attaches this
 * type through attachView. Its calls cover loading, products, points, the app version, the steps
 * of a point purchase, an error dialog and dismissal.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import app.catalog.PointsModel
import app.mvp.BaseView
import app.model.sku.PointProduct
import app.model.sku.PointProductList

interface PurchaseView : BaseView {

    fun showLoading()
    fun hideLoading()

    fun showProducts(products: PointProductList)
    fun showAppVersion(version: String)
    fun showPoints(points: PointsModel)
    fun showPointProductDetail(pointProduct: PointProduct)
    fun showErrorDialog()
    fun showPointPurchaseSuccess(pointProduct: PointProduct)
    fun showPointProductCharge(pointProduct: PointProduct)
    fun showPurchaseComplete()
    fun dismiss()
}
