package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.graphql.PremiumTrialPromotionFields
import app.cyvezo.schema.MarkPremiumTrialPromotionFollowUpPayloadType
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/** Compiled selections for marking the premium trial promotion follow-up. */
object MarkPromotionFollowUpSelections {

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
     * The whole mutation input comes from the single "input" value. The result returns the user
     * account with PremiumTrialPromotionFields.fields, the same selection
     * StartPremiumTrialSelections uses.
     */
    private val markFollowUpSelections: List<s> =
        listOf(
            m.a_2(
                "markPremiumTrialPromotionFollowUp",
                o.b(MarkPremiumTrialPromotionFollowUpPayloadType.markPremiumTrialPromotionFollowUpPayloadType),
            )
                .b(
                    listOf(
                        i.a_2(MutationFields.markPremiumTrialPromotionFollowUpInput).b(CompiledVariable("input")).a(),
                    ),
                )
                .e(userAccountSelections)
                .c(),
        )

    val selections: List<s> = markFollowUpSelections
}
