/*
 * Maps settings menu requests to navigation. Most go through safeNavigate, either with generated
 * SettingsNavDirections2 actions or with ActionOnlyNavDirections wrapping raw R.id action ids,
 * which carry no arguments. Rating the app instead starts an external activity.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import com.torritor.cyvezo.R
import com.torritor.cyvezo.domain.model.top.ArticleLink
import jp.co.jalvozo.cyvezo.feature.settings.SettingsLink
import jp.co.jalvozo.cyvezo.feature.settings.SettingsNavDirections
import jp.co.jalvozo.cyvezo.feature.settings.SettingsNavDirections2
import jp.co.jalvozo.cyvezo.feature.settings.SettingsNavigator

class SettingsNavigationHandler : SettingsNavigator() {

    override fun openAccount() {
        safeNavigate(SettingsNavDirections2.toAccountLink())
    }

    override fun openNotificationSettings() {
        safeNavigate(SettingsNavDirections2.toNotifications())
    }

    override fun openPrivacyPolicy() {
        // Privacy policy, FAQ, terms and transmission rules share the toArticle action and differ
        // only in the SettingsLink constant; openArticle alone also passes a title.
        safeNavigate(SettingsNavDirections2.toArticle(SettingsLink.PrivacyPolicy.articleLink))
    }

    override fun openLicenses() {
        safeNavigate(SettingsNavDirections2.toLicense())
    }

    override fun openHelp() = safeNavigate(SettingsNavDirections2.toArticle(SettingsLink.FAQ.articleLink))

    override fun openTerms() = safeNavigate(SettingsNavDirections2.toArticle(SettingsLink.TermsOfUse.articleLink))

    override fun openTransmissionRules() =
        safeNavigate(SettingsNavDirections2.toArticle(SettingsLink.ExternalTransmissionRules.articleLink))

    /** The "about" rows are the legal notices; the overview is the licence list. */
    override fun openAbout() = openLicenses()

    /** Opens this app's page in the store app. */
    override fun openRateApp() = withNavController {
        // The store URI is built from context.packageName rather than a fixed id, so it follows
        // whichever package is running.
        val uri = Uri.parse("market://details?id=" + context.packageName)
        // FLAG_ACTIVITY_NEW_TASK lets the start work even when context is not an Activity, and
        // runCatching swallows failures such as ActivityNotFoundException when no app handles
        // market URIs, so the tap then does nothing.
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    override fun openArticle(articleLink: ArticleLink, title: String) =
        safeNavigate(SettingsNavDirections2.toArticle(articleLink, title = title))

    /**
     * Each raw id wrapped in ActionOnlyNavDirections must name an action that the nav graph can
     * take from the current destination.
     */
    override fun openPurchasePoint() = safeNavigate(ActionOnlyNavDirections(R.id.actionSettingsToPointList))

    override fun openInformation() = safeNavigate(ActionOnlyNavDirections(R.id.actionSettingsToInformationList))

    override fun openDownloadSettings() = safeNavigate(ActionOnlyNavDirections(R.id.actionSettingsToDownloadPreference))

    override fun openPurchasePointAndBonusHistory() =
        safeNavigate(ActionOnlyNavDirections(R.id.actionSettingsToPointTransactionHistory))

    override fun openPurchaseSeriesHistory() =
        safeNavigate(ActionOnlyNavDirections(R.id.actionSettingsToSeriesPurchaseHistory))

    override fun openContact() = safeNavigate(ActionOnlyNavDirections(R.id.actionSettingsToContact))

    override fun openAccountTransfer() = safeNavigate(ActionOnlyNavDirections(R.id.actionSettingsToAccountInheriting))

    /**
     * navigateToProfile, navigateToHelp and navigateToTerms delegate to the open methods, so
     * changing openAccount, openHelp or openTerms changes them as well.
     */
    override fun navigateToProfile() = openAccount()

    override fun navigateToLogin() = safeNavigate(ActionOnlyNavDirections(R.id.actionMyToLogin))

    override fun navigateToHelp() = openHelp()

    override fun navigateToTerms() = openTerms()
}
