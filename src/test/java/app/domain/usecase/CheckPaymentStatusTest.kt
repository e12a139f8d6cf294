/*
 * Builds an account whose premium status carries a given payment state and plan, serves it from an
 * in-memory repository, runs CheckPaymentStatus once and collects every plan passed to the alert
 * callback. Three cases are checked: pending with a plan, received with a plan, and pending with
 * no plan. Only the first case is expected to alert.
 */
package app.domain.usecase

import account2.CourseList
import account2.MembershipTier
import account2.MyAccount
import account2.PremiumStatus
import account2.SubscriptionPlan
import app.billing.model.PaymentStatus
import app.premium2.PremiumCourseCallback
import app.repository3.InvalidatableRepository
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Premium rule: a Play payment left pending raises the payment alert for the active plan, and nothing else does. */
class CheckPaymentStatusTest {

    /**
     * Returns the plans alerted for one state and plan pair. The second and third PremiumStatus
     * arguments come from whether plan is null, so both flip together with it.
     */
    private fun alertsFor(state: PaymentStatus?, plan: SubscriptionPlan?): List<SubscriptionPlan> {
        val account = MyAccount(null, PremiumStatus(plan, plan != null, plan == null, null, plan != null, false,
            CourseList(emptyList()), false, "android", state, false), MembershipTier.PREMIUM)
        val accounts = object : InvalidatableRepository {
            override fun observe(invalidateCache: Boolean) = Observable.just(account)
            override fun fetch(invalidateCache: Boolean) = Single.just(account)
        }
        val alerts = mutableListOf<SubscriptionPlan>()
        val channel = object : PremiumCourseCallback {
            override fun showSubscriptionAlert(premiumCourseId: SubscriptionPlan) { alerts += premiumCourseId }
        }
        // runBlocking waits for the suspending check to finish, so alerts is complete when it is
        // returned.
        runBlocking { CheckPaymentStatus(accounts, channel).check() }
        return alerts
    }

    @Test
    fun onlyAPendingPaymentOnAnActivePlanAlerts() {
        assertEquals(listOf(SubscriptionPlan.PremiumMore), alertsFor(PaymentStatus.PaymentPending, SubscriptionPlan.PremiumMore))
        assertEquals(emptyList<SubscriptionPlan>(), alertsFor(PaymentStatus.PaymentReceived, SubscriptionPlan.PremiumMore))
        assertEquals(emptyList<SubscriptionPlan>(), alertsFor(PaymentStatus.PaymentPending, null))
    }
}
