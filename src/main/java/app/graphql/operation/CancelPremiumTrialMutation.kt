package app.graphql.operation

import app.cyvezo.schema.CancelPremiumTrialPromotionPayload
import app.cyvezo.schema.PremiumPlanType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

/**
 * Ends the premium trial promotion.
 */
object CancelPremiumTrialMutation {
    /**
     * Only the resulting premium plan name is read back, through the payload's userAccount. Any
     * other plan state has to be fetched elsewhere.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2(
            "cancelPremiumTrialPromotion",
            r1.o.b(CancelPremiumTrialPromotionPayload.type)
        )
            .e(listOf(
                r1.m.a_2(
                    "userAccount",
                    r1.o.b(UserAccountType.userAccountType)
                )
                    .e(listOf(
                        r1.m.a_2(
                            "premiumPlan",
                            PremiumPlanType.premiumPlanType
                        )
                            .e(listOf(
                                r1.m.a_2(
                                    "name",
                                    r1.o.b(StringScalar.type)
                                ).c()
                            ))
                            .c()
                    ))
                    .c()
            ))
            .c()
    )
}
