package app.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import account2.SubscriptionPlan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J94: a pending Play payment raises one high-importance alert that opens the Play subscription
 * page of the plan; a second alert replaces the first.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentAlertNotifierTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun alertOpensThePlaySubscriptionPageOfThePlan() {
        val notifier = PaymentAlertNotifier(context, NotificationManagerCompat.from(context))
        val manager = context.getSystemService(NotificationManager::class.java)!!
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("payment-alert").importance)

        notifier.showSubscriptionAlert(SubscriptionPlan.Premium)
        notifier.showSubscriptionAlert(SubscriptionPlan.PremiumMore)

        val shown = shadowOf(manager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("payment-alert", shown[0].channelId)
        val intent = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(
            "https://play.google.com/store/account/subscriptions?sku=subscription.premium.more&package=${context.packageName}",
            intent.dataString,
        )
    }
}
