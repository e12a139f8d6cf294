/*
 * Describes the markPremiumTrialPromotionFollowUp mutation, which passes the input variable as its
 * only argument. Its non-null payload returns the user account. The account is read through the
 * UserAccount fragment with PremiumTrialPromotionFields.fields, the same fragment
 * StartPremiumTrialSelections uses. The lists are built leaf first so each exists before the list
 * that nests it.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.graphql.PremiumTrialPromotionFields
import app.cyvezo.schema.MarkPremiumTrialPromotionFollowUpPayloadType
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
/** Compiled selections for marking the premium trial promotion follow-up. */
object MarkPromotionFollowUpSelections {

    /**
     * The fragment's fields merge into userAccount only when the returned __typename is
     * UserAccount. That is why __typename is selected next to it.
     */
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
     * The argument value is the input variable, looked up by name in the operation's variables
     * when the mutation runs.
     */
    private val markFollowUpSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                "markPremiumTrialPromotionFollowUp",
                MarkPremiumTrialPromotionFollowUpPayloadType.markPremiumTrialPromotionFollowUpPayloadType.notNull(),
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder(MutationFields.inputArgumentOne).value(CompiledVariable("input")).build(),
                    ),
                )
                .selections(userAccountSelections)
                .build(),
        )

    val selections: List<CompiledSelection> = markFollowUpSelections
}
