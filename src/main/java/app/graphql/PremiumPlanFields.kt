/*
 * Builds a three-level selection: premiumPlan, then subscriptionStatus, then startAt and isActive,
 * with each list wrapped by the one declared below it. fields is exposed through a getter that
 * returns the already built premiumPlanFields list on every call instead of holding its own
 * backing field.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.PremiumPlanType
import app.cyvezo.schema.SubscriptionStatus
/**
 * GraphQL field selections for the premium plan and its subscription status.
 */
internal object PremiumPlanFields {
    private val activeStatusFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("startAt", DateTimeType.dateTimeType.notNull()).build(),
        CompiledField.Builder("isActive", BooleanType.type.notNull()).build(),
    )
    private val subscriptionStatusFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "subscriptionStatus",
            SubscriptionStatus.type.notNull()
        ).selections(activeStatusFields).build(),
    )
    /**
     * premiumPlan has no notNull(), so the whole plan may be null, while its subscriptionStatus is
     * non-null when the plan is present.
     */
    private val premiumPlanFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "premiumPlan",
            PremiumPlanType.premiumPlanType
        ).selections(subscriptionStatusFields).build(),
    )

    val fields: List<CompiledSelection> get() = premiumPlanFields
}
