/*
 * Runs the subscription flow end to end on the stub server. StubBilling supplies the Play products
 * and, optionally, a completed purchase; the shell activity is opened with the terms agreed, and
 * the Premium tab is tapped. Helper functions find a shown text view by its exact text and the
 * resumed thanks fragment at any depth of child fragment managers, while server.waitFor polls
 * until each returns non-null. After a purchase, the test reads the stub server's user premium
 * map, the RxBus SubscribeEvent stream and the next started activity. StubBilling.reset after each
 * test keeps products and queued purchases from leaking into the next test.
 */
package app.premium

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StubBilling
import com.torritor.cyvezo.presentation.premium.view.PremiumFragment
import com.torritor.cyvezo.presentation.top.view.TopActivity
import app.analytics2.SubscribeEvent
import app.analytics3.RxBus
import app.ui.thanks.ThanksPageFragment
import jp.co.jalvozo.cyvezo.feature.premium.PremiumTopFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer
import testing.AppOnStubServer
import testing.agreeToTheTerms
import testing.page
import top.R

/**
 * A member subscribes from the Premium tab's paywall; when Play's flow ends without a
 * purchase, the page tells the user, and the server's premium stays off; a completed purchase
 * starts premium and ends on the thanks page, whose button returns to the Premium tab's premium top.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SubscriptionFlowTest {
    @get:Rule val server = AppOnStubServer()

    @After
    fun tearDown() = StubBilling.reset()

    /**
     * Children are searched from last to first, so when two visible views carry the same text, the
     * later one in the hierarchy wins; tapThePlan relies on this to reach the Premium plan's
     * button.
     */
    private fun shown(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Depth-first: a fragment is returned if it is a resumed ThanksPageFragment, otherwise its
     * children are searched, so a thanks page nested inside a host fragment is still found.
     */
    private fun thanks(manager: FragmentManager): Fragment? = manager.fragments.firstNotNullOfOrNull {
        it.takeIf { it is ThanksPageFragment && it.isResumed } ?: thanks(it.childFragmentManager)
    }

    /** Taps the Premium plan's button (the last shown; the first is the More plan's) and confirms. */
    private fun tapThePlan(activity: TopActivity) {
        server.waitFor { shown(activity.window.decorView, "このプランに登録") }.performClick()
        val confirm = server.waitFor {
            // Only the topmost showing AppCompat dialog is taken, and only once its message
            // matches, so waitFor keeps polling while an older or different dialog is on top.
            ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing }
                ?.takeIf { (it.findViewById<TextView>(android.R.id.message)?.text ?: "") == "このプランに登録しますか？" }
        }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aPlayFlowLeftWithoutBuyingIsToldToTheUser() {
        // One subscription product with one offer token; no completed purchase is queued, so the
        // purchase flow ends without a purchase.
        StubBilling.setProducts(listOf(ProductDetails(
            """{"productId":"subscription.premium","type":"subs","title":"Premium",
               "subscriptionOfferDetails":[{"offerIdToken":"offer-1"}]}"""
        )))
        server.agreeToTheTerms()
        val activity = server.openShell()
        activity.requireViewById<View>(R.id.premium_fragment).performClick()

        tapThePlan(activity)

        server.waitFor { shown(activity.window.decorView, "原因不明のエラーです") }
        // The stub server's premium flag staying false shows that the abandoned flow did not start
        // premium on the server.
        assertEquals(false, premium()["active"])
    }

    @Test
    fun aCompletedSubscriptionStartsPremiumAndEndsOnTheThanksPage() {
        StubBilling.setProducts(listOf(ProductDetails(
            """{"productId":"subscription.premium","type":"subs","title":"Premium",
               "subscriptionOfferDetails":[{"offerIdToken":"offer-1"}]}"""
        )))
        // Queued before the plan is tapped, so the next purchase flow launched returns this
        // auto-renewing purchase with token-1.
        StubBilling.completeNextPurchaseFlow(Purchase(
            """{"productId":"subscription.premium","purchaseToken":"token-1","autoRenewing":true}""", "sig"))
        server.agreeToTheTerms()
        val activity = server.openShell()
        activity.requireViewById<View>(R.id.premium_fragment).performClick()

        tapThePlan(activity)

        // Subscribed before waiting for the thanks page; exactly one SubscribeEvent is expected by
        // the time that page is resumed.
        val posted = RxBus.observe(SubscribeEvent::class.java).test()
        val thanks = server.waitFor { thanks(activity.supportFragmentManager) }.requireView()
        assertEquals(true, premium()["active"])
        assertEquals("アイコン", thanks.findViewById<TextView>(app.IdRes2.detail_text)!!.text.toString())
        posted.assertValueCount(1)
        thanks.findViewById<View>(app.IdRes2.detail_button)!!.performClick()
        // The thanks button starts a new TopActivity instead of popping back, so its intent is
        // replayed in a freshly built shell to check where it lands.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TopActivity::class.java.name, next.component?.className)
        val shell = Robolectric.buildActivity(TopActivity::class.java, next).setup()
        // Waits until the Premium tab's current page is PremiumTopFragment, which shows that the
        // intent routes to the premium top.
        server.waitFor { (server.current(shell.get()) as? PremiumFragment)?.page() as? PremiumTopFragment }
        // The extra activity is driven through its remaining lifecycle so it does not stay alive
        // after the test.
        shell.pause().stop().destroy()
    }

    /**
     * Reads user.premium from the stub server's data for this server's HTTP endpoint; the
     * unchecked casts assume that nesting of maps.
     */
    @Suppress("UNCHECKED_CAST")
    private fun premium() = (StubServer.data(server.http)["user"] as Map<String, Any?>)["premium"] as Map<String, Any?>
}
