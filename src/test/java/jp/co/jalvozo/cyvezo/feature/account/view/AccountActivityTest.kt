/*
 * Two Robolectric tests log in on the stub server, open the settings hub from the shell and wait
 * for the hub's "一般会員" text before tapping アカウント. The first builds AccountActivity from the
 * shell's next started intent and checks the address, tier and course views. The second makes the
 * account endpoint answer 503 while the screen opens and waits for the failure to end the progress
 * bar. It then removes that handler and presses the restore-subscription button, which must reload
 * until the address appears.
 */
package jp.co.jalvozo.cyvezo.feature.account.view

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.torritor.cyvezo.R
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeTexts
import testing.AppOnStubServer.Companion.viewTexts
import testing.logIn
import testing.openSettingsHub

/**
 * My page's account item opens the settings hub, whose account row opens the account
 * screen with the signed-in user's address, tier and course from the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AccountActivityTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun myPageAccountItemLeadsThroughTheHubToTheAccount() {
        val shell = server.openShell()
        server.logIn()
        val hub = server.openSettingsHub(shell)
        // Waiting for the tier text makes sure the hub holds the account before the tap.
        server.waitFor { composeTexts(hub.requireView()).takeIf { "一般会員" in it } }
        AppOnStubServer.tap(hub.requireView(), "アカウント")

        // The tap only records the intent; the activity is built from it by hand below.
        val intent = shadowOf(shell).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, intent.component?.className)
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        server.waitFor {
            // waitFor retries while takeIf yields null, until the email view's text contains the
            // address.
            viewTexts(account.findViewById<TextView>(R.id.accountEmail)!!).takeIf { "reader@example.test" in it }
        }
        assertEquals("一般会員", account.findViewById<TextView>(R.id.accountTier)!!.text.toString())
        assertEquals("プレミアム会員ではありません", account.findViewById<TextView>(R.id.accountCourse)!!.text.toString())
    }

    @Test
    fun aFailedAccountLoadStillLetsALaterReloadShowTheAccount() {
        val shell = server.openShell()
        server.logIn()
        val hub = server.openSettingsHub(shell)
        server.waitFor { composeTexts(hub.requireView()).takeIf { "一般会員" in it } }
        // The server is briefly unavailable for the account while the screen opens.
        val failed = AtomicInteger()
        // Adds a handler on the stub server's HTTP server for the account path that counts each
        // hit and replies 503 with no body (length -1). It is kept as down so it can be removed.
        val down = server.http.createContext("/api/v1/my/account") { ex ->
            failed.incrementAndGet()
            ex.sendResponseHeaders(503, -1)
            ex.close()
        }
        AppOnStubServer.tap(hub.requireView(), "アカウント")
        val account = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get()
        // Both conditions are needed: at least one request failed and the progress bar is GONE.
        // Checking visibility alone could pass before any request was made.
        server.waitFor {
            (failed.get() > 0 && account.findViewById<ProgressBar>(R.id.accountProgress)!!.visibility == View.GONE).takeIf { it }
        }
        // With the handler removed, later account requests are no longer answered 503.
        server.http.removeContext(down)

        // Restoring the subscription reloads the account, which now arrives.
        account.findViewById<Button>(R.id.accountRestoreSubscription)!!.performClick()
        // The same wait as the first test shows that the reload delivered the account.
        server.waitFor {
            viewTexts(account.findViewById<TextView>(R.id.accountEmail)!!).takeIf { "reader@example.test" in it }
        }
    }
}
