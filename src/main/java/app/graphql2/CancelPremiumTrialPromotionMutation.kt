/*
 * Describes a GraphQL mutation with no variables that cancels the premium trial promotion and
 * reads back the name of the user's premium plan. The adapter parses the reply into Data2, and
 * rootField() supplies the selection tree on the mutation type.
 */
package app.graphql2

import app.cyvezo.schema.MutationFields
import app.graphql.adapter.CancelPremiumTrialPromotionAdapter
import app.graphql.operation.CancelPremiumTrialMutation
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

class CancelPremiumTrialPromotionMutation() : Mutation<CancelPremiumTrialPromotionMutation.Data2> {

    override fun name() = "CancelPremiumTrialPromotion"

    override fun id() = "3d1483b45d1b2593ec8a2fb4f0b33e1ea5fa84603f9e9cc4b493baff1d74d63c"

    override fun document(): String {
        return Companion.document()
    }

    override fun adapter() = CancelPremiumTrialPromotionAdapter.obj()

    /**
     * The reply nests three levels deep, and only premiumPlan is nullable, so a user account
     * without a plan can still be represented.
     */
    data class Data2(
        val cancelPremiumTrialPromotion: CancelPremiumTrialPromotion,
    ) : Mutation.Data {
        data class CancelPremiumTrialPromotion(
            val userAccount: UserAccount,
        ) {
            data class UserAccount(
                /**
                 * プレミアムプラン
                 */
                val premiumPlan: PremiumPlan?,
            ) {
                data class PremiumPlan(
                    val name: String,
                )
            }
        }
    }

    /**
     * Nothing to write, since the mutation declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
    }

    /**
     * Selections from CancelPremiumTrialMutation must match the shape of the document text, down
     * to premiumPlan's name.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data", MutationFields.mutationType
        ).selections(CancelPremiumTrialMutation.selections)
        .build()
    }

    /**
     * Every instance is equal to every other and hashes alike, because the mutation carries no
     * arguments.
     */
    override fun equals(other: Any?) = other is CancelPremiumTrialPromotionMutation

    override fun hashCode() = CancelPremiumTrialPromotionMutation::class.hashCode()

    companion object {
        fun document() = "mutation CancelPremiumTrialPromotion { cancelPremiumTrialPromotion { userAccount { premiumPlan { name } } } }"
    }
}
