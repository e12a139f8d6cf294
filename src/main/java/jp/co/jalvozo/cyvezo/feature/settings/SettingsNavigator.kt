/*
 * Declares every settings destination as an abstract method, so each concrete navigator decides
 * how each one is reached. attachNavigation is the only concrete member, and it only forwards the
 * lifecycle owner and the controller to the base class's bind.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.torritor.cyvezo.domain.model.top.ArticleLink
import ui.navigation.NavigatorBase

/**
 * Where the settings hub (SettingsViewModel) and the account-transfer notice
 * (AccountInheritingViewModel) lead. Calls made while no view is bound and resumed are dropped.
 */
abstract class SettingsNavigator : NavigatorBase() {
    abstract fun openHelp()
    abstract fun openAccount()
    abstract fun openNotificationSettings()
    abstract fun openTerms()
    abstract fun openLicenses()
    abstract fun openPrivacyPolicy()
    abstract fun openTransmissionRules()
    abstract fun openAbout()
    abstract fun openRateApp()
    abstract fun openArticle(articleLink: ArticleLink, title: String)
    abstract fun openPurchasePoint()
    abstract fun openInformation()
    abstract fun openDownloadSettings()
    abstract fun openPurchasePointAndBonusHistory()
    abstract fun openPurchaseSeriesHistory()
    abstract fun openContact()
    abstract fun openAccountTransfer()

    /**
     * Help and terms appear in both groups, so a subclass must implement the open and the navigate
     * form of each separately.
     */
    abstract fun navigateToProfile()
    abstract fun navigateToLogin()
    abstract fun navigateToHelp()
    abstract fun navigateToTerms()

    /**
     * Call this with the screen's lifecycle owner and its controller before any destination is
     * opened.
     */
    fun attachNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        bind(lifecycle, navController)
    }
}
