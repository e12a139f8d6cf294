/*
 * Login screen view, combining the email/password and error views with completion and
 * settings-link callbacks.
 */
package login

import account.EmailPasswordView
import app.mapper.settings.SettingLinkType

interface LoginView : EmailPasswordView, ErrorView {
    fun onLoginCompleted(loginCompleted: Boolean)
    fun showExternalSettings(externalSettingsItem: SettingLinkType)
}
