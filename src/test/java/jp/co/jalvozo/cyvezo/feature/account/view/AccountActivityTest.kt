package jp.co.jalvozo.cyvezo.feature.account.view

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import account.AccountActions
import account.AccountView
import account2.CourseList
import account2.EmailAddress
import account2.MembershipTier
import account2.MyAccount
import account2.PremiumStatus
import account2.SubscriptionPlan
import com.torritor.cyvezo.R
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J49: the account screen asks its AccountActions (set the way DaggerAppComponent sets it) for the
 * account, shows the address and tier, and a logout goes through the confirmation dialog before
 * onLogoutConfirmed; the store's subscription page opens when there is no course.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class AccountActivityTest {
    private val calls = mutableListOf<String>()

    private val account = MyAccount(
        EmailAddress("reader@example.com"),
        PremiumStatus(null, false, true, null, false, false, CourseList(emptyList()), false, null, null, false),
        MembershipTier.NORMAL,
    )

    private val actions = object : AccountActions {
        var view: AccountView? = null
        override fun attach(view: AccountView) { this.view = view }
        override fun detach() { view = null }
        override fun onAccountLoadRequested() { calls += "load"; view?.showLoading(); view?.hideLoading(); view?.showAccount(account) }
        override fun onSignOutRequested() { view?.showLogoutConfirmation() }
        override fun onLogoutConfirmed() { calls += "logout" }
        override fun onOpenPlayStoreSubscriptions() { view?.openExternalUri(Uri.parse("https://play.google.com/store/account/subscriptions")) }
        override fun onSubscriptionTapped() {}
        override fun onTermsTapped() {}
        override fun onSubscriptionRestoreTapped() {}
        override fun onManageSubscriptionTapped(premiumCourseId: SubscriptionPlan) { calls += "manage" }
        override fun onChangeEmailTapped() {}
        override fun onChangePasswordTapped() {}
        override fun refreshAccount() {}
        override fun onSubscriptionDetailsTapped() {}
        override fun onShowSubscriptionRestoredRequested() {}
    }

    @Test
    fun showsAccountAndLogsOutAfterConfirmation() {
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        app.injectActivity = { AccountActivityInjections.injectDependency(it as AccountActivity, actions) }
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()

        assertEquals(listOf("load"), calls)
        assertEquals("reader@example.com", activity.findViewById<TextView>(R.id.accountEmail)!!.text.toString())
        assertEquals(activity.getString(MembershipTier.NORMAL.resourceId), activity.findViewById<TextView>(R.id.accountTier)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.accountLogout)!!.visibility)

        activity.findViewById<Button>(R.id.accountManageSubscription)!!.performClick()
        assertEquals(Uri.parse("https://play.google.com/store/account/subscriptions"), shadowOf(activity).nextStartedActivity.data)

        activity.findViewById<Button>(R.id.accountLogout)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("load", "logout"), calls)
    }
}
