package jp.co.jalvozo.cyvezo.feature.purchase

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StubBilling
import com.appsflyer.AppsFlyerLib
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import testing.AppOnStubServer
import testing.agreeToTheTerms
import testing.hubScreen
import testing.openSettingsHub
import testing.recordOperation
import testing.user

/**
 * From the settings hub's ポイント購入 the point shop shows the balance and the point products
 * Play sells; buying the first-benefit product goes through Play, the server credits its points,
 * the user is told what was gained, the purchase is logged to AppsFlyer, and the home's
 * first-benefit flag is read again (TopUncachable).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PointListFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @After
    fun tearDown() = StubBilling.reset()

    @Test
    fun showsBalanceAndProductsAndBuysAFirstBenefitProduct() {
        StubBilling.setProducts(listOf(ProductDetails(
            """{"productId":"point_370","type":"inapp","title":"初回限定 370pt",
               "oneTimePurchaseOfferDetails":{"formattedPrice":"¥370","priceAmountMicros":370000000,"priceCurrencyCode":"JPY"}}"""
        )))
        StubBilling.completeNextPurchaseFlow(Purchase(
            """{"productId":"point_370","purchaseToken":"token-1","purchaseState":1,"acknowledged":false}""", "sig"))
        server.agreeToTheTerms()
        val shell = server.openShell()
        val shop = server.hubScreen<PointListFragment>(shell, server.openSettingsHub(shell), "ポイント購入")
        val paid = (server.user["paidPoint"] as Number).toInt()

        val view = shop.requireView()
        server.waitFor { view.findViewById<TextView>(R.id.pointsText)!!.text.takeIf { it.contains("購入 $paid pt") } }
        val row = server.waitFor { view.findViewById<LinearLayout>(R.id.productsContainer)!!.getChildAt(0) }
        assertEquals("初回限定 370pt", row.findViewById<TextView>(R.id.productTitle)!!.text.toString())
        val topReads = server.recordOperation("TopUncachable")
        row.findViewById<Button>(R.id.purchaseButton)!!.performClick()

        val dialog = server.waitFor {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
                ?.takeIf { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "370 ポイントを獲得しました" }
        }
        // The home's first-benefit flag is read again, and the shop's wait ends.
        server.waitFor { (topReads.answered > 0 && view.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE).takeIf { it } }
        // The purchase reaches AppsFlyer.
        assertEquals(mapOf("af_revenue" to 370.0, "af_currency" to "JPY"), AppsFlyerLib.getInstance().loggedEvents.first { it.name == "af_purchase" }.values)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(paid + 360, (server.user["paidPoint"] as Number).toInt())
        assertEquals(false, server.user["firstBenefit"])
    }
}
