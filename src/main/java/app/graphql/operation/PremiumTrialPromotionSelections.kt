package app.graphql.operation

import app.graphql.PremiumPlanFields
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.PremiumTrialPromotionFollowUpInfoType
import app.cyvezo.schema.PremiumTrialPromotionInfoType
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/** Compiled selections for the user's premium trial promotion info. */
object PremiumTrialPromotionSelections {

    private val followUpSelections: List<s> =
        listOf(
            m.a_2("type", o.b(StringScalar.type)).c(),
        )

    /**
     * id, status and trialExpiresAt describe the trial itself. promotionFollowUpInfo selects only
     * its type string.
     */
    private val promotionInfoSelections: List<s> =
        listOf(
            m.a_2("id", o.b(IdScalar.type)).c(),
            m.a_2(
                "promotionFollowUpInfo",
                PremiumTrialPromotionFollowUpInfoType.premiumTrialPromotionFollowUpInfoType,
            ).e(followUpSelections).c(),
            m.a_2("status", o.b(PremiumTrialPromotionStatus.type)).c(),
            m.a_2("trialExpiresAt", DateTimeType.dateTimeType).c(),
        )

    /**
     * __typename and databaseId are selected directly as well as through PremiumPlanFields.fields.
     * The account's identity is therefore present whatever that selection holds.
     */
    private val premiumPromotionSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            m.a_2("databaseId", o.b(StringScalar.type)).c(),
            n.a_2("UserAccount", listOf("UserAccount")).b(PremiumPlanFields.fields).a(),
            m.a_2("premiumTrialPromotionInfo", PremiumTrialPromotionInfoType.premiumTrialPromotionInfoType)
                .e(promotionInfoSelections)
                .c(),
        )

    private val userAccountSelections: List<s> =
        listOf(
            m.a_2("userAccount", o.b(UserAccountType.userAccountType)).e(premiumPromotionSelections).c(),
        )

    val selections: List<s> = userAccountSelections
}
