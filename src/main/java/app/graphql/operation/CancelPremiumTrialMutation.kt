/*
 * Describes the response of a mutation that cancels a premium trial promotion, as a tree of Apollo
 * compiled selections. The non-null payload holds a non-null user account. That account's premium
 * plan may be null, and when present it carries a non-null name string.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.CancelPremiumTrialPromotionPayload
import app.cyvezo.schema.PremiumPlanType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType

object CancelPremiumTrialMutation {
    /**
     * The root field takes no arguments in this tree, so nothing from the operation's variables
     * feeds into it. The only data read back is the plan name under the account, and that whole
     * branch is null whenever premiumPlan is null.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "cancelPremiumTrialPromotion",
            CancelPremiumTrialPromotionPayload.type.notNull()
        )
            .selections(listOf(
                CompiledField.Builder(
                    "userAccount",
                    UserAccountType.type.notNull()
                )
                    .selections(listOf(
                        CompiledField.Builder(
                            "premiumPlan",
                            PremiumPlanType.premiumPlanType
                        )
                            .selections(listOf(
                                CompiledField.Builder(
                                    "name",
                                    StringScalar.type.notNull()
                                ).build()
                            ))
                            .build()
                    ))
                    .build()
            ))
            .build()
    )
}
