/*
 * Describes the startPremiumTrialPromotion mutation, which returns the user account. The account
 * is read through the UserAccount fragment with PremiumTrialPromotionFields.fields, the same
 * fragment MarkPromotionFollowUpSelections uses.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.graphql.PremiumTrialPromotionFields
import app.cyvezo.schema.StartPremiumTrialPromotionPayload
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
/** Compiled selections for starting the premium trial promotion. */
object StartPremiumTrialSelections {

    private val typenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("UserAccount", listOf("UserAccount")).selections(PremiumTrialPromotionFields.fields).build(),
        )

    private val userAccountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("userAccount", UserAccountType.type.notNull()).selections(typenameSelections).build(),
        )

    /**
     * The mutation field takes no arguments and no variables, so every call sends the same
     * selection. Only its non-null payload's userAccount is read back.
     */
    private val promotionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("startPremiumTrialPromotion", StartPremiumTrialPromotionPayload.type.notNull())
                .selections(userAccountSelections)
                .build(),
        )

    val selections: List<CompiledSelection> = promotionSelections
}
