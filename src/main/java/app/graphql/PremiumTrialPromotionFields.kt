package app.graphql

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.PremiumTrialPromotionFollowUpInfoType
import app.cyvezo.schema.PremiumTrialPromotionInfoType
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for the premium trial promotion info.
 */
internal object PremiumTrialPromotionFields {
    /**
     * promotionFollowUpInfo needs only its type string.
     */
    private val promotionTypeFields: List<s> = listOf(
        m.a_2("type", o.b(StringScalar.type)).c(),
    )
    /**
     * The trial window comes from trialStartAt and trialExpiresAt. The status value uses the
     * PremiumTrialPromotionStatus type, so new status values must exist there.
     */
    private val trialFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("status", o.b(PremiumTrialPromotionStatus.type)).c(),
        m.a_2(
            "promotionFollowUpInfo",
            PremiumTrialPromotionFollowUpInfoType.type
        )
            .e(promotionTypeFields).c(),
        m.a_2("trialStartAt", DateTimeType.dateTimeType).c(),
        m.a_2("trialExpiresAt", DateTimeType.dateTimeType).c(),
    )
    /**
     * This is the only public list here; the private lists only feed it, so it must stay declared
     * last.
     */
    val fields: List<s> = listOf(
        m.a_2(
            "premiumTrialPromotionInfo",
            PremiumTrialPromotionInfoType.premiumTrialPromotionInfoType
        )
            .e(trialFields).c(),
    )
}
