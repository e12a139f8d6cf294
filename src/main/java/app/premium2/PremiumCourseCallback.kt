/*
 * Lets an implementer be asked to show a subscription alert for a plan.
 */
package app.premium2

import account2.SubscriptionPlan

interface PremiumCourseCallback {
    fun showSubscriptionAlert(premiumCourseId: SubscriptionPlan)
}
