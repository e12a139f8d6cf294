/*
 * Checks that SubscriptionStatusMapper.translate turns a PremiumStatusEntity into the domain
 * status. Plan id strings become SubscriptionPlan values, the expiry string becomes a LocalDate
 * and the payment-state string becomes a PaymentStatus. Both tests build their input through
 * entity, varying only the active plan, the expiry and the payment state, so any difference in the
 * output comes from those three fields.
 */
package mapping

import account2.SubscriptionPlan
import app.billing.model.PaymentStatus
import app.data.model.PremiumCourseEntity
import app.data.model.PremiumStatusEntity
import java.time.LocalDate
import jp.co.jalvozo.cyvezo.domain.model.time.DateString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SubscriptionStatusMapperTest {

    /**
     * Builds a course whose id is passed in two argument positions; only the id is read by the
     * assertions, which map premiumCourses to their ids.
     */
    private fun course(id: String) = PremiumCourseEntity("初月無料", id, 100, 980, id, emptyList(), emptyList())

    /**
     * isActive follows from whether a plan id is given. expiresAt is wrapped in DateString only
     * when present, so a null expiry reaches the mapper as null rather than as an empty date.
     */
    private fun entity(activePlanId: String?, expiresAt: String?, paymentState: String?) = PremiumStatusEntity(
        activePlanId = activePlanId,
        canCancel = true,
        canStart = false,
        expiresAt = expiresAt?.let { DateString(it) },
        isActive = activePlanId != null,
        isFirstMonthFree = false,
        platform = "android",
        premiumCourse = course("premium"),
        premiumCourses = listOf(course("premium"), course("premium.more")),
        willCancel = false,
        googlePaymentState = paymentState,
        isTrialOngoing = true,
    )

    @Test
    fun activeSubscriptionKeepsItsPlanExpiryAndPaymentState() {
        val status = SubscriptionStatusMapper.translate(entity("premium.more", "2026-12-31", "free_trial"))

        assertEquals(SubscriptionPlan.PremiumMore, status.activeCourseId)
        assertEquals(SubscriptionPlan.PremiumMore, status.activeCourse?.id)
        assertEquals(LocalDate.of(2026, 12, 31), status.expiresAt)
        assertEquals(PaymentStatus.FreeTrial, status.googlePaymentState)
        // The entity lists "premium" before "premium.more", so this also checks that the mapper
        // keeps the course order.
        assertEquals(listOf(SubscriptionPlan.Premium, SubscriptionPlan.PremiumMore), status.premiumCourses.map { it.id })
        assertTrue(status.isTrialOngoing)
    }

    @Test
    fun noPlanNoExpiryAndAnUnknownPaymentState() {
        val status = SubscriptionStatusMapper.translate(entity(null, null, "on_hold"))

        assertNull(status.activeCourseId)
        assertNull(status.activeCourse)
        assertNull(status.expiresAt)
        // "on_hold" is a string the mapper does not recognise, so it falls back to Unknown.
        assertEquals(PaymentStatus.Unknown, status.googlePaymentState)
        // A missing payment state is not treated as unknown: it stays null.
        assertNull(SubscriptionStatusMapper.translate(entity(null, null, null)).googlePaymentState)
    }
}
