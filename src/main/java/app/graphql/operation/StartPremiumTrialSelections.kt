package app.graphql.operation

import app.graphql.PremiumTrialPromotionFields
import app.cyvezo.schema.StartPremiumTrialPromotionPayload
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/** Compiled selections for starting the premium trial promotion. */
object StartPremiumTrialSelections {

    private val typenameSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("UserAccount", listOf("UserAccount")).b(PremiumTrialPromotionFields.fields).a(),
        )

    private val userAccountSelections: List<s> =
        listOf(
            m.a_2("userAccount", o.b(UserAccountType.userAccountType)).e(typenameSelections).c(),
        )

    /**
     * startPremiumTrialPromotion takes no arguments. Its payload returns the user account with
     * PremiumTrialPromotionFields.fields, the same selection MarkPromotionFollowUpSelections
     * reads, so both results share that shape.
     */
    private val promotionSelections: List<s> =
        listOf(
            m.a_2("startPremiumTrialPromotion", o.b(StartPremiumTrialPromotionPayload.type))
                .e(userAccountSelections)
                .c(),
        )

    val selections: List<s> = promotionSelections
}
