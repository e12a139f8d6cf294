/*
 * Converts a premium status entity into the PremiumStatus domain model. The active plan id is
 * resolved with SubscriptionPlan.getById, and each listed course is mapped with PlanMapper.toPlan.
 * AccountMapper calls this for an account's premium status.
 */
package mapping

import account2.CourseList
import account2.PremiumStatus
import account2.SubscriptionPlan
import app.data.model.PremiumStatusEntity
import app.billing.model.PaymentStatus

object SubscriptionStatusMapper {
    /**
     * A null active plan id, expiry or Google payment state maps to null without calling its
     * converter.
     */
    fun toSubscriptionStatus(e: PremiumStatusEntity): PremiumStatus = PremiumStatus(
        activeCourseId = e.activePlanId?.let { SubscriptionPlan.getById(it) },
        canCancel = e.canCancel,
        canStart = e.canStart,
        expiresAt = e.expiresAt?.toLocalDate(),
        isActive = e.isActive,
        isFirstMonthFree = e.isFirstMonthFree,
        premiumCourses = CourseList(e.premiumCourses.map(PlanMapper::toPlan)),
        willCancel = e.willCancel,
        platform = e.platform,
        googlePaymentState = e.googlePaymentState?.let { PaymentStatus.fromRawValue(it) },
        isTrialOngoing = e.isTrialOngoing
    )

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: PremiumStatusEntity): PremiumStatus = toSubscriptionStatus(entity)
}
