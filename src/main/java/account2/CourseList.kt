package account2

/**
 * The premium courses offered, in the server's order. lookup returns the first course for a plan.
 */
class CourseList(private val courses: List<PremiumCourse>) : List<PremiumCourse> by courses {
    fun lookup(plan: SubscriptionPlan): PremiumCourse? = courses.firstOrNull { it.id == plan }
}
