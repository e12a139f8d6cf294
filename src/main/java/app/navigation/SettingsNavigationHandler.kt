package app.navigation

import jp.co.jalvozo.cyvezo.feature.settings.SettingsNavDirections
import jp.co.jalvozo.cyvezo.feature.settings.SettingsNavigator

/**
 * Each settings entry maps to one direction with no arguments, and every route goes through
 * safeNavigate.
 */
class SettingsNavigationHandler : SettingsNavigator() {

    override fun openAccountSettings() {
        safeNavigate(SettingsNavDirections.accountSettings())
    }

    override fun openNotificationSettings() {
        safeNavigate(SettingsNavDirections.notificationSettings())
    }

    override fun openPrivacySettings() {
        safeNavigate(SettingsNavDirections.privacySettings())
    }

    override fun openLicenseSettings() {
        safeNavigate(SettingsNavDirections.licenseSettings())
    }
}
