/*
 * Builds a premium course domain object from its entity by wrapping the name and free duration in
 * value types and resolving the id through SubscriptionPlan.getById. SubscriptionStatusMapper
 * applies it to each listed course.
 */
package mapping

import account2.FreeDuration
import account2.SubscriptionPlan
import account2.PremiumCourse
import account2.PremiumCourseName
import app.data.model.PremiumCourseEntity

object PlanMapper {
    fun toPlan(e: PremiumCourseEntity): PremiumCourse {
        return PremiumCourse(
            id = SubscriptionPlan.getById(e.id),
            name = PremiumCourseName(e.name),
            freeDuration = FreeDuration(e.freeDuration),
            monthlyBonusPoint = e.monthlyBonusPoint,
            monthlyPrice = e.monthlyPrice,
            subscribableMagazines = e.subscribableMagazines,
            unsupportedSeries = e.unsupportedSeries,
        )
    }
}
