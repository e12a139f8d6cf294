/*
 * Builds the account screen from a MyAccount that AccountActions delivers and routes each of the
 * six buttons to it. onCreate sets the listeners first, then attaches the view and requests the
 * load, so the account arrives through showAccount and the loading callbacks. The latest account
 * is kept in myAccount because the manage-subscription button needs the course id at tap time.
 * External links start a view intent, subscriptions open the top screen at the premium
 * destination, and logout asks in a dialog first. onDestroy detaches, so no callback reaches a
 * destroyed activity.
 */
package jp.co.jalvozo.cyvezo.feature.account.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.app.ActivityCompat
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import account.AccountActions
import account.AccountView
import account2.MyAccount
import app.mapper.settings.SettingLinkType
import app.model.seriesauthor.EmptySeriesAuthorSource
import app.model.seriesauthor.SeriesAuthorSource
import app.util.DeepLinkUrlBuilder
import app.util.toViewIntent
import com.torritor.cyvezo.R
import com.torritor.cyvezo.presentation.top.view.TopActivity

/**
 * My account screen: shows the e-mail address, tier and premium course that AccountActions
 * loads, and hands each button to it. DaggerAppComponent sets accountActions before onCreate.
 */
class AccountActivity : Hilt_AccountActivity(), AccountView {

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var accountActions: AccountActions

    /**
     * Null until the first showAccount, so a tap on manage subscription before then takes the
     * store list path.
     */
    private var myAccount: MyAccount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        setTitle(R.string.accountTitle)
        requireView<Button>(R.id.accountChangeEmail).setOnClickListener { accountActions.onChangeEmailTapped() }
        requireView<Button>(R.id.accountChangePassword).setOnClickListener { accountActions.onChangePasswordTapped() }
        requireView<Button>(R.id.accountSubscription).setOnClickListener { accountActions.onSubscriptionTapped() }
        requireView<Button>(R.id.accountManageSubscription).setOnClickListener {
            // A running course opens its own store page; otherwise the store's subscription list.
            val course = myAccount?.premiumCourse
            if (course != null) accountActions.onManageSubscriptionTapped(course.id)
            else accountActions.onOpenPlayStoreSubscriptions()
        }
        requireView<Button>(R.id.accountRestoreSubscription).setOnClickListener { accountActions.onSubscriptionRestoreTapped() }
        requireView<Button>(R.id.accountLogout).setOnClickListener { accountActions.onSignOutRequested() }
        // The view is attached before the load is requested, so the result can be delivered to
        // showAccount.
        accountActions.attach(this)
        accountActions.onAccountLoadRequested()
    }

    override fun onDestroy() {
        accountActions.detach()
        super.onDestroy()
    }

    override fun showLoading() {
        requireView<ProgressBar>(R.id.accountProgress).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView<ProgressBar>(R.id.accountProgress).visibility = View.GONE
    }

    /**
     * Stores the account first, so the manage-subscription listener sees the course now on screen.
     */
    override fun showAccount(myAccount: MyAccount) {
        this.myAccount = myAccount
        requireView<TextView>(R.id.accountEmail).text =
            myAccount.emailAddress?.text ?: getString(R.string.accountEmailNone)
        requireView<TextView>(R.id.accountTier).text = myAccount.userAccountType.label(this)
        requireView<TextView>(R.id.accountCourse).text =
            myAccount.premiumCourse?.formatName(this) ?: getString(R.string.accountCourseNone)
        // E-mail and password can only be changed on an account that has an address.
        val visibility = if (myAccount.hasEmailAddress) View.VISIBLE else View.GONE
        requireView<Button>(R.id.accountChangeEmail).visibility = visibility
        requireView<Button>(R.id.accountChangePassword).visibility = visibility
        // Logout follows the same address flag as the two change buttons.
        requireView<Button>(R.id.accountLogout).visibility = visibility
    }

    override fun openExternalUri(externalUri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, externalUri))
    }

    override fun openExternalSettings(externalSettingsItem: SettingLinkType) {
        startActivity(
            DeepLinkUrlBuilder.buildArticleUri(externalSettingsItem.toArticleLink(), externalSettingsItem.getTitle(this))
                .toViewIntent()
        )
    }

    override fun runAction(action: SeriesAuthorSource) {
        // The presenter asks for a run after a logout; the account shown is then read again.
        if (action !is EmptySeriesAuthorSource) accountActions.refreshAccount()
    }

    override fun showLogoutConfirmation() {
        // Cancel has no listener and only dismisses the dialog; the logout itself runs from
        // onLogoutConfirmed.
        AlertDialog.Builder(this)
            .setMessage(R.string.accountLogoutConfirm)
            .setPositiveButton(R.string.accountLogout) { _, _ -> accountActions.onLogoutConfirmed() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showSubscriptionScreen() {
        // Opens the top screen at its premium destination rather than a separate subscription
        // screen.
        startActivity(TopActivity.createIntent(this, R.id.premium_fragment))
    }

    override fun showSubscriptionRestored() {
        Toast.makeText(this, R.string.accountSubscriptionRestored, Toast.LENGTH_SHORT).show()
    }

    private fun <T : View> requireView(id: Int): T = ActivityCompat.requireViewById(this, id)

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AccountActivity::class.java)
    }
}
