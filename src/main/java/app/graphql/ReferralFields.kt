package app.graphql

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ReferredProfileType
import app.cyvezo.schema.ReferredStatus
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for the referred side of a referral.
 */
internal object ReferralFields {
    /**
     * Holds expiresAt and status of the referred profile.
     */
    private val expiryFields: List<s> = listOf(
        m.a_2("expiresAt", DateTimeType.dateTimeType).c(),
        m.a_2("status", o.b(ReferredStatus.type)).c(),
    )
    /**
     * Reads the referral id plus the referred side; the referrer side is selected in
     * ReferralRewardFields.
     */
    val fields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("referred", o.b(ReferredProfileType.type))
            .e(expiryFields).c(),
    )
}
