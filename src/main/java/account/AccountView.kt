/*
 * Screen operations the account presenter drives: loading state, account display, external links
 * and settings, actions, logout confirmation and subscription screens.
 */
package account

import android.net.Uri
import app.mvp.BaseView
import app.model.seriesauthor.SeriesAuthorSource
import app.mapper.settings.SettingLinkType
import account2.MyAccount

interface AccountView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showAccount(myAccount: MyAccount)
    fun openExternalUri(externalUri: Uri)
    fun openExternalSettings(externalSettingsItem: SettingLinkType)
    fun runAction(action: SeriesAuthorSource)
    fun showLogoutConfirmation()
    fun showSubscriptionScreen()
    fun showSubscriptionRestored()
}
