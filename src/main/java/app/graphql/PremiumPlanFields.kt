package app.graphql

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.PremiumPlanType
import app.cyvezo.schema.SubscriptionStatus
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for the premium plan and its subscription status.
 */
internal object PremiumPlanFields {
    /**
     * Holds the leaf fields of subscriptionStatus. Object properties initialize top to bottom, so
     * this list must stay above the lists that read it.
     */
    private val activeStatusFields: List<s> = listOf(
        m.a_2("startAt", o.b(DateTimeType.dateTimeType)).c(),
        m.a_2("isActive", o.b(BooleanType.type)).c(),
    )
    private val subscriptionStatusFields: List<s> = listOf(
        m.a_2(
            "subscriptionStatus",
            o.b(SubscriptionStatus.type)
        ).e(activeStatusFields).c(),
    )
    private val premiumPlanFields: List<s> = listOf(
        m.a_2(
            "premiumPlan",
            PremiumPlanType.premiumPlanType
        ).e(subscriptionStatusFields).c(),
    )

    /**
     * The getter returns the same premiumPlanFields list on every call; nothing is rebuilt.
     */
    val fields: List<s> get() = premiumPlanFields
}
