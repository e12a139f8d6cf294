package schema

/**
 * The account's premium subscription as the home reads it (written for the home, from the
 * uncachable top query's premiumPlan.subscriptionStatus and premiumTrialPromotionInfo; the schema's
 * SubscriptionStatus is an object type with startAt/isActive, not an enum): Subscribed is an active
 * plan that is not the free trial, Trial an active plan during the trial promotion, Unsubscribed a
 * plan that is no longer active.
 */
enum class SubscriptionStatus {
    Subscribed,
    Trial,
    Unsubscribed,
}
