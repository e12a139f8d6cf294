/*
 * Maps each settings menu entry to its own SettingsNavDirections action and passes it to
 * navigateSafe. Every override except openArticle takes no arguments. openArticle forwards the
 * article link together with a title, which the destination receives as a named argument.
 */
package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.torritor.cyvezo.domain.model.top.ArticleLink
import jp.co.jalvozo.cyvezo.feature.settings.SettingsNavDirections
import jp.co.jalvozo.cyvezo.feature.settings.SettingsNavigatorBase

@StabilityInferred(parameters = 0)
internal class SettingsNavigatorImpl: SettingsNavigatorBase() {

    override fun openSettings() = navigateSafe(SettingsNavDirections.toSettings())

    override fun openNotifications() = navigateSafe(SettingsNavDirections.toNotifications())

    /**
     * The title is passed by name, so its position in the generated action's parameter list does
     * not matter here.
     */
    override fun openArticle(articleLink: ArticleLink, title: String) {
        val dir = SettingsNavDirections.toArticle(articleLink, title = title)
        navigateSafe(dir)
    }

    override fun openAccountLink() = navigateSafe(SettingsNavDirections.toAccountLink())

    override fun openPasswordChange() = navigateSafe(SettingsNavDirections.toPasswordChange())

    override fun openBookmarks() = navigateSafe(SettingsNavDirections.toBookmarks())

    override fun openPurchaseHistory() = navigateSafe(SettingsNavDirections.toPurchaseHistory())

    override fun openDeleteAccount() = navigateSafe(SettingsNavDirections.toDeleteAccount())

    override fun openHelp() = navigateSafe(SettingsNavDirections.toHelp())

    override fun openLicense() = navigateSafe(SettingsNavDirections.toLicense())
}
