package app.premium

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.StubBilling
import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementActivity
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeTexts
import top.R

/**
 * J76: a member subscribes from the Premium tab's paywall; when Play's flow ends without a
 * purchase, the page tells the user, and the server's premium stays off.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SubscriptionFlowTest {
    @get:Rule val server = AppOnStubServer()

    @After
    fun tearDown() = StubBilling.reset()

    private fun shown(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the first plan's button on the shown paywall and confirms. */
    private fun tapThePlan(activity: TopActivity) {
        server.waitFor { shown(activity.window.decorView, "このプランに登録") }.performClick()
        val confirm = server.waitFor {
            ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing }
                ?.takeIf { (it.findViewById<TextView>(android.R.id.message)?.text ?: "") == "このプランに登録しますか？" }
        }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The user agreed to the terms at the app's first start, as its agreement screen records it. */
    private fun agreeToTheTerms() {
        val version = StubServer.data(server.http)["termsOfServiceVersion"].toString()
        val agreement = Robolectric.buildActivity(
            AgreementActivity::class.java, AgreementActivity.createIntent(server.app, AgreementType.INITIAL, version),
        ).setup()
        val root = agreement.get().window.decorView
        server.waitFor { composeTexts(root).takeIf { "利用規約" in it } }
        AppOnStubServer.tap(root, "利用規約")
        server.waitFor { if (agreement.get().isFinishing) true else null.also { AppOnStubServer.tap(root, "同意する") } }
        agreement.pause().stop().destroy()
    }

    @Test
    fun aPlayFlowLeftWithoutBuyingIsToldToTheUser() {
        StubBilling.setProducts(listOf(ProductDetails(
            """{"productId":"subscription.premium","type":"subs","title":"Premium",
               "subscriptionOfferDetails":[{"offerIdToken":"offer-1"}]}"""
        )))
        agreeToTheTerms()
        val activity = server.openShell()
        activity.requireViewById<View>(R.id.premium_fragment).performClick()

        tapThePlan(activity)

        server.waitFor { shown(activity.window.decorView, "原因不明のエラーです") }
        assertEquals(false, premium()["active"])
    }

    @Suppress("UNCHECKED_CAST")
    private fun premium() = (StubServer.data(server.http)["user"] as Map<String, Any?>)["premium"] as Map<String, Any?>
}
