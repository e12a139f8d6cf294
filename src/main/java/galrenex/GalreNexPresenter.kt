package galrenex

import android.os.Bundle
import app.model.sku.SkuDisplayName
import app.mvp.Presenter

interface GalreNexPresenter : Presenter<GalreNexView> {
    fun refresh()
    fun showPlanChange(subscription: SkuDisplayName)
    fun showCancelNotice(subscription: SkuDisplayName)
    fun showRenewalNotice(subscription: SkuDisplayName)
    fun showPurchaseDialog()
    fun hideLoading()
    fun showLoading()
    fun showError()
    fun showEmpty()
    fun showRetry()
    fun showManageSubscription(subscription: SkuDisplayName)
    fun showContent()
    fun showNetworkError()
    fun dismiss()
    fun onResume()
    /**
     * Both take an Android Bundle, the type the platform uses to keep state across screen
     * recreation.
     */
    fun restoreState(savedState: Bundle)
    fun saveState(outState: Bundle)
}
