package galrenex

import account2.PremiumStatus
import app.mapper.settings.SettingLinkType
import app.model.sku.SkuDisplayName
import app.mvp.BaseView
import com.torritor.cyvezo.domain.model.exception.subscription.IllegalSubscriptionException
import com.torritor.cyvezo.domain.model.exception.subscription.RecoverableSubscriptionException

/**
 * The premium start page (app.premium.GalreNexFragment) as GalreNexPagePresenter drives it. The
 * presenter's calls at the bottom are answered by the page's own members above them.
 */
interface GalreNexView : BaseView {
    fun setLoggedIn(isLoggedIn: Boolean)
    fun showPremiumStatus(premiumStatus: PremiumStatus)
    fun launchAgreement(version: String)
    fun launchLogin()
    fun navigateNext()
    /**
     * Recoverable and illegal subscription failures each have a dedicated method with their own
     * exception type.
     */
    fun showRecoverableSubscriptionError(e: RecoverableSubscriptionException, immediately: Boolean)
    fun showIllegalSubscriptionError(e: IllegalSubscriptionException)
    fun showSubscriptionConfirmation(subscription: SkuDisplayName)
    fun showCancelConfirmation(subscription: SkuDisplayName)
    fun showNotice()
    fun showCancelSubscriptionSuccess()
    fun showPlanList()
    fun showContent()
    fun hideContent()
    /**
     * Takes any Throwable, not only the subscription exception types above.
     */
    fun showError(throwable: Throwable)
    /**
     * Uses SettingLinkType from the settings mapper, not PremiumLinkType.
     */
    fun openExternalSettings(externalSettingsItem: SettingLinkType)

    fun setEmailAddressRegistered(registered: Boolean) = setLoggedIn(registered)
    fun openLink(link: SettingLinkType) = openExternalSettings(link)
    fun showAgreement(version: String) = launchAgreement(version)
    fun showProgress() = hideContent()
    fun hideProgress() = showContent()
    fun showAgreementCheckError()

    /** Eligible for the free trial: buying now is confirmed first. */
    fun showTrialPromotionEligible(subscription: SkuDisplayName) = showSubscriptionConfirmation(subscription)

    /** A trial is running: buying asks to cancel it first. */
    fun showTrialPromotionOngoing(subscription: SkuDisplayName) = showCancelConfirmation(subscription)

    /** The snackbar's end tells the host to show the thanks page. */
    fun showPurchaseCompleted() = showCancelSubscriptionSuccess()
    fun handleStop() {}
    fun handleDetach() {}
    fun handleAttachedCheck() {}
}
