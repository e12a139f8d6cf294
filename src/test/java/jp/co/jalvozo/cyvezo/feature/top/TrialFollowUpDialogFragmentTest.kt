package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer
import testing.composeRoot
import testing.idleUntil
import testing.openShell
import testing.startAppServer
import testing.texts
import top.R

/**
 * J80: after the account's trial has ended with a follow-up pending (SubscriptionStatus), the
 * shell opens the trial follow-up dialog over the home and marks the follow-up as shown
 * (MarkPremiumTrialPromotionFollowUp); the dialog's button leads to the premium screen.
 */
@RunWith(RobolectricTestRunner::class)
class TrialFollowUpDialogFragmentTest {
    private val http = startAppServer()

    @After
    fun tearDown() = http.stop(0)

    @Suppress("UNCHECKED_CAST")
    private fun data(vararg path: String) = path.fold(StubServer.data(http) as Any?) { it, key -> (it as Map<String, Any?>)[key] } as MutableMap<String, Any?>

    @Suppress("UNCHECKED_CAST")
    private val bonuses get() = data("loginBonus")["bonuses"] as List<MutableMap<String, Any?>>

    @Test
    fun endedTrialShowsTheFollowUpWhichLeadsToPremium() {
        data("user", "trial").putAll(mapOf("status" to "NOT_ELIGIBLE", "followUp" to "TRIAL_ENDED"))
        // Today's login bonus is already taken, so the visit has no bonus to show first.
        bonuses.forEach { it["received"] = true }

        val activity = openShell()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.trial_follow_up_fragment && data("user", "trial")["followUp"] == null })
        assertNull(data("user", "trial")["followUp"])

        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<TrialFollowUpDialogFragment>().single()
        idleUntil { composeRoot(dialog.requireDialog().window!!.decorView) != null }
        val root = composeRoot(dialog.requireDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        assertTrue(texts(root).toString(), activity.getString(R.string.trial_follow_up_title) in texts(root))
        button(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { nav.currentDestination?.id == R.id.premium_fragment }
        assertEquals(R.id.premium_fragment, nav.currentDestination?.id)
    }

    private fun button(node: SemanticsNode): SemanticsNode? =
        if (SemanticsActions.OnClick in node.config) node else node.children.firstNotNullOfOrNull(::button)

    /** J80: a login bonus paid on the same visit comes first; the follow-up is neither shown nor marked. */
    @Test
    fun loginBonusOfTheVisitComesFirst() {
        data("user", "trial").putAll(mapOf("status" to "NOT_ELIGIBLE", "followUp" to "TRIAL_ENDED"))

        val activity = openShell()
        assertTrue(idleUntil { bonuses.first()["received"] == true })
        repeat(100) { idleUntil { true }; Thread.sleep(10) }

        assertTrue(activity.findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.trial_follow_up_fragment)
        assertEquals("TRIAL_ENDED", data("user", "trial")["followUp"])
    }
}
