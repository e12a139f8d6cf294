package app.notifications

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.premiumPlan

/**
 * The start sync of the shell reaches the payment check; a Play payment of the plan left
 * pending raises the alert, which opens the Play subscription page of the plan.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PaymentAlertNotifierTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun pendingPaymentRaisesTheAlertAtStart() {
        server.premiumPlan("paymentState" to "payment_pending")
        server.openShell()

        val manager = server.app.getSystemService(NotificationManager::class.java)!!
        val alert = server.waitFor { shadowOf(manager).allNotifications.firstOrNull { it.channelId == "payment-alert" } }
        assertEquals(
            "https://play.google.com/store/account/subscriptions?sku=subscription.premium&package=${server.app.packageName}",
            shadowOf(alert.contentIntent).savedIntent.dataString,
        )
    }
}
