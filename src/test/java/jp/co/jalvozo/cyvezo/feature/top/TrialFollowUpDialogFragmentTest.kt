package jp.co.jalvozo.cyvezo.feature.top

import com.torritor.cyvezo.presentation.premium.view.PremiumFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stub.server.StubServer
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeTexts
import testing.AppOnStubServer.Companion.tap
import testing.MyPage
import testing.user
import top.R

/**
 * After the account's trial has ended with a follow-up pending (SubscriptionStatus), the
 * shell opens the trial follow-up dialog over the home and marks the follow-up as shown
 * (MarkPremiumTrialPromotionFollowUp); the dialog's button leads to the premium screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TrialFollowUpDialogFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Suppress("UNCHECKED_CAST")
    private val trial get() = server.user["trial"] as MutableMap<String, Any?>

    @Suppress("UNCHECKED_CAST")
    private val bonuses get() = (StubServer.data(server.http)["loginBonus"] as Map<String, Any?>)["bonuses"] as List<MutableMap<String, Any?>>

    @Test
    fun endedTrialShowsTheFollowUpWhichLeadsToPremium() {
        trial.putAll(mapOf("status" to "NOT_ELIGIBLE", "followUp" to "TRIAL_ENDED"))
        // Today's login bonus is already taken, so the visit has no bonus to show first.
        bonuses.forEach { it["received"] = true }

        val shell = server.openShell()
        val dialog = server.waitFor { MyPage.shown<TrialFollowUpDialogFragment>(shell)?.takeIf { trial["followUp"] == null } }
        assertNull(trial["followUp"])

        val view = dialog.requireDialog().window!!.decorView
        server.waitFor { composeTexts(view).takeIf { shell.getString(R.string.trial_follow_up_title) in it } }
        tap(view, shell.getString(R.string.trial_follow_up_action))
        server.waitFor { server.current(shell) as? PremiumFragment }
    }

    /** A login bonus paid on the same visit comes first; the follow-up is neither shown nor marked. */
    @Test
    fun loginBonusOfTheVisitComesFirst() {
        trial.putAll(mapOf("status" to "NOT_ELIGIBLE", "followUp" to "TRIAL_ENDED"))

        val shell = server.openShell()
        server.waitFor { bonuses.first()["received"].takeIf { it == true } }
        repeat(100) { server.idle(); Thread.sleep(10) }

        assertTrue(server.navController(shell).currentDestination?.id != R.id.trial_follow_up_fragment)
        assertEquals("TRIAL_ENDED", trial["followUp"])
    }
}
