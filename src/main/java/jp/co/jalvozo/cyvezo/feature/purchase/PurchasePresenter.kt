package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Bundle
import app.mvp.Presenter
import app.model.sku.PointProduct

/**
 * saveState and restoreState carry presenter state in an Android Bundle so it can outlive view
 * recreation.
 */
interface PurchasePresenter : Presenter<PurchaseView> {
    fun attach()
    override fun detach()
    fun saveState(outState: Bundle)
    fun release()

    fun refresh()
    fun restoreState(savedState: Bundle)
    fun confirmPointProduct(pointProduct: PointProduct)
    fun purchasePointProduct(pointProduct: PointProduct)
    fun onResume()

    /** Holds the view that attach(view) hands over. */
    fun attachView(view: PurchaseView)

    /** Releases billing and stops the purchase work; the flow's waiting states are kept. */
    fun detach2()

    override fun attach(view: PurchaseView) = attachView(view)
}
