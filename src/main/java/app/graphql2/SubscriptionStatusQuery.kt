/*
 * Defines the SubscriptionStatus GraphQL query for Apollo, which takes no variables. It returns
 * the query text, a fixed id, a root field built from shared selections, and an adapter that turns
 * the response into Data2. Data2 carries the account's typename and database id. It also carries
 * the premium plan's subscription state, pulled in through a fragment, and optional premium trial
 * promotion details. Because there are no variables, serializeVariables writes nothing and all
 * instances compare equal.
 */
package app.graphql2



import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.cyvezo.schema.QueryType
import app.graphql.adapter.UserAccountDataAdapter5
import app.graphql.operation.PremiumTrialPromotionSelections
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

class SubscriptionStatusQuery : Query<SubscriptionStatusQuery.Data2> {
    override fun name() = "SubscriptionStatus"

    override fun document(): String = Companion.document()

    /**
     * obj() wraps UserAccountDataAdapter5 as an object adapter. Its output has to be Data2 for
     * this override to compile, so it must build the nesting declared below.
     */
    override fun adapter() = UserAccountDataAdapter5.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType)
            .selections(PremiumTrialPromotionSelections.selections)
            .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit

    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * The id is a fixed string, the same for every instance. It is not computed from document() at
     * runtime.
     */
    override fun id(): String = "205a8b42f8982e637b05e5bd8e8c7de34f361a09553a183d3135f80252d33d17"

    companion object {
        /**
         * Property names and nullability in Data2 must follow this text; premiumPlan arrives
         * through the PremiumPlanStatus fragment.
         */
        fun document() = "query SubscriptionStatus { userAccount { __typename databaseId ...PremiumPlanStatus premiumTrialPromotionInfo { id promotionFollowUpInfo { type } status trialExpiresAt } } }  fragment PremiumPlanStatus on UserAccount { premiumPlan { subscriptionStatus { startAt isActive } } }"
    }

    data class Data2(val userAccount: UserAccount) : Query.Data {
        /**
         * __typename is selected next to the PremiumPlanStatus fragment spread on UserAccount.
         * premiumPlan and premiumTrialPromotionInfo are nullable, so callers must handle their
         * absence.
         */
        data class UserAccount(
            val __typename: String,
            val databaseId: String,
            val premiumPlan: PremiumPlan?,
            val premiumTrialPromotionInfo: PremiumTrialPromotionInfo?,
        ) {
            companion object

            // fragment PremiumPlanStatus on UserAccount
            data class PremiumPlan(
                val subscriptionStatus: SubscriptionStatus,
            ) {
                /**
                 * When a plan is present, startAt is always non-null.
                 */
                data class SubscriptionStatus(
                    val startAt: ZonedDateTime,
                    /**
                     * 有効なプレミアムであるか
                     * */
                    val isActive: Boolean,
                )
            }

            /**
             * status uses the schema's PremiumTrialPromotionStatus type, while
             * PromotionFollowUpInfo.type stays a plain String. Both promotionFollowUpInfo and
             * trialExpiresAt may be null.
             */
            data class PremiumTrialPromotionInfo(
                val id: Id,
                val promotionFollowUpInfo: PromotionFollowUpInfo?,
                val status: PremiumTrialPromotionStatus,
                val trialExpiresAt: ZonedDateTime?,
            ) {
                data class PromotionFollowUpInfo(
                    val type: String,
                )
            }
        }
    }
}
