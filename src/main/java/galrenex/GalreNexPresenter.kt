package galrenex

import android.os.Bundle
import app.model.sku.SkuDisplayName
import app.mvp.Presenter

/**
 * Contract between the premium start page (app.premium.GalreNexFragment) and its presenter
 * (GalreNexPagePresenter). The page's own calls at the bottom are answered by the presenter's
 * steps above them.
 */
interface GalreNexPresenter : Presenter<GalreNexView> {
    fun setUp()
    fun tearDown()
    fun attachView(view: GalreNexView)
    fun onStop()
    fun onDetach()
    fun onAgreementPending()
    fun resetWaitingState()
    fun showLoading()
    fun dispose()
    fun onAttachedCheck()
    fun onTapPurchase(subscription: SkuDisplayName)
    fun onCancelTrial(subscription: SkuDisplayName)
    fun onPrivacyPolicyTap()
    fun onTermsOfUseTap()
    fun onRetryPurchase(subscription: SkuDisplayName)
    fun onTapPurchaseFlow(subscription: SkuDisplayName)
    fun onResume()
    /**
     * Both take an Android Bundle, the type the platform uses to keep state across screen
     * recreation.
     */
    fun restoreState(savedState: Bundle)
    fun saveState(outState: Bundle)

    override fun attach(view: GalreNexView) = attachView(view)
    override fun detach() = dispose()

    fun start() = setUp()
    fun onDestroy() {
        dispose()
        tearDown()
    }

    /** The account is read again so the page shows the logged-in state. */
    fun onLoginSucceeded() = setUp()

    /** The agreement screen came back accepted: the purchase waits for onResume. */
    fun onAgreementAccepted() = onAgreementPending()
    fun onAgreementDeclined() = resetWaitingState()
    fun selectSubscription(subscription: SkuDisplayName) = onTapPurchaseFlow(subscription)

    /** Confirmed after the trial-eligible notice. */
    fun subscribe(subscription: SkuDisplayName) = onRetryPurchase(subscription)
    fun recoverSubscription(subscription: SkuDisplayName) = onRetryPurchase(subscription)

    /** The ongoing trial is cancelled first, then the plan is bought. */
    fun requestCancel(subscription: SkuDisplayName) = onCancelTrial(subscription)
    fun onTermsOfUseClicked() = onTermsOfUseTap()
    fun onPrivacyPolicyClicked() = onPrivacyPolicyTap()
    fun onLoginClicked()
    fun cancelSubscription()
    fun dismissSubscriptionError()
}
