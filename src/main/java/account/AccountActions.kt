/*
 * Declares the user actions the account screen can report; an implementation is a Presenter bound
 * to an AccountView.
 */
package account

import app.mvp.Presenter
import account2.SubscriptionPlan

/**
 * Extends Presenter, so implementations also take the attach and detach calls for the view.
 */
interface AccountActions : Presenter<AccountView> {
    fun onSignOutRequested()
    fun onLogoutConfirmed()
    fun onAccountLoadRequested()
    fun onSubscriptionTapped()
    fun onTermsTapped()
    fun onSubscriptionRestoreTapped()
    fun onManageSubscriptionTapped(premiumCourseId: SubscriptionPlan)
    fun onOpenPlayStoreSubscriptions()
    fun onChangeEmailTapped()
    fun onChangePasswordTapped()
    fun refreshAccount()
    fun onSubscriptionDetailsTapped()
    fun onShowSubscriptionRestoredRequested()
}
