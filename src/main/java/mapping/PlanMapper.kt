package mapping

import account2.FreeDuration
import billing.PlanId
import account2.PremiumCourse
import account2.PremiumCourseName
import app.data.model.PremiumCourseEntity

object PlanMapper {
    fun toPlan(e: PremiumCourseEntity): PremiumCourse {
        // Only id, name and free duration are wrapped; price, bonus points, magazines and
        // unsupported series are copied as they are.
        return PremiumCourse(
            planId = PlanId.of(e.id),
            name = PremiumCourseName(e.name),
            freeDuration = FreeDuration(e.freeDuration),
            monthlyBonusPoint = e.monthlyBonusPoint,
            monthlyPrice = e.monthlyPrice,
            subscribableMagazines = e.subscribableMagazines,
            unsupportedSeries = e.unsupportedSeries,
        )
    }
}
