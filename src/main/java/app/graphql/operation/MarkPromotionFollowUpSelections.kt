package app.graphql.operation

import app.graphql.PremiumTrialPromotionFields
import app.cyvezo.schema.MarkPremiumTrialPromotionFollowUpPayloadType
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import r1.i
import r1.m
import r1.n
import r1.o
import r1.s
import r1.u_2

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
                        i.a_2(MutationFields.markPremiumTrialPromotionFollowUpInput).b(u_2("input")).a(),
                    ),
                )
                .e(userAccountSelections)
                .c(),
        )

    val selections: List<s> = markFollowUpSelections
}
