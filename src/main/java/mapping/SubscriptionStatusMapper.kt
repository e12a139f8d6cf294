package mapping

import account2.CourseList
import billing.PlanId
import billing.SubscriptionStatus
import entity.PremiumStatus
import app.billing.model.PaymentStatus

object SubscriptionStatusMapper {
    /**
     * A null plan id, expiry or Google payment state stays null; each course goes through
     * PlanMapper.toPlan in list order.
     */
    fun toSubscriptionStatus(e: PremiumStatus): SubscriptionStatus = SubscriptionStatus(
        activePlanId = e.activePlanId?.let { PlanId.of(it) },
        canCancel = e.canCancel,
        canStart = e.canStart,
        expiresAt = e.expiresAt?.toLocalDate(),
        isActive = e.isActive,
        isFirstMonthFree = e.isFirstMonthFree,
        premiumCourses = CourseList(e.premiumCourses.map(PlanMapper::toPlan)),
        willCancel = e.willCancel,
        platform = e.platform,
        googlePaymentState = e.googlePaymentState?.let { PaymentStatus.of(it) },
        isTrialOngoing = e.isTrialOngoing
    )
}
