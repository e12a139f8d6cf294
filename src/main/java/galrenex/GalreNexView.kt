package galrenex

import account2.PremiumStatus
import app.mapper.settings.SettingLinkType
import app.model.sku.SkuDisplayName
import app.mvp.BaseView
import com.torritor.cyvezo.domain.model.exception.subscription.IllegalSubscriptionException
import com.torritor.cyvezo.domain.model.exception.subscription.RecoverableSubscriptionException

interface GalreNexView : BaseView {
    fun setLoggedIn(isLoggedIn: Boolean)
    fun showVersion(version: String)
    fun showPremiumStatus(premiumStatus: PremiumStatus)
    fun showPrices()
    fun showProgress()
    /**
     * Recoverable and illegal subscription failures each have a dedicated method with their own
     * exception type.
     */
    fun showRecoverableError(e: RecoverableSubscriptionException, immediately: Boolean)
    fun showIllegalSubscription(e: IllegalSubscriptionException)
    fun showSuccess()
    fun showRestoreResult()
    fun showPremiumBanner()
    fun showFooter()
    fun showSubscriptionDetails(subscription: SkuDisplayName)
    fun showCurrentSubscription(subscription: SkuDisplayName)
    fun showTrialEnded()
    /**
     * Takes any Throwable, not only the subscription exception types above.
     */
    fun showThrowable(throwable: Throwable)
    /**
     * Uses SettingLinkType from the settings mapper, not PremiumLinkType.
     */
    fun openExternalSettings(externalSettingsItem: SettingLinkType)
}
