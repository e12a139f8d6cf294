/*
 * Describes a GraphQL mutation with no variables that starts the premium trial promotion and reads
 * back the user account's promotion info through the PremiumTrialPromotion fragment. The adapter
 * turns the reply into Data2, whose innermost class holds the promotion's id, status, follow-up
 * type and trial start and end times. rootField() builds the selection tree from
 * StartPremiumTrialSelections on the mutation type.
 */
package app.graphql2

import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.graphql.adapter.StartPremiumTrialPromotionAdapter
import app.graphql.operation.StartPremiumTrialSelections
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import java.time.ZonedDateTime

class StartPremiumTrialPromotionMutation() : Mutation<StartPremiumTrialPromotionMutation.Data2> {

    override fun name() = "StartPremiumTrialPromotion"

    override fun id() = "cb635e56486c3a035b802d7772ff6a3f227887ad1566ff266e8184b44f4b6164"

    override fun document(): String {
        return Companion.document()
    }

    override fun adapter() = StartPremiumTrialPromotionAdapter.obj()

    data class Data2(
        val startPremiumTrialPromotion: StartPremiumTrialPromotion,
    ) : Mutation.Data {
        data class StartPremiumTrialPromotion(
            val userAccount: UserAccount,
        ) {
            /**
             * __typename is kept because the document asks for it beside the fragment spread. The
             * fragment's only field lands in premiumTrialPromotionInfo, which may be null.
             */
            data class UserAccount(
                val __typename: String,
                /**
                 * トライアルのキャンペーン情報
                 */
                val premiumTrialPromotionInfo: PremiumTrialPromotionInfo?,
            ) {
                /**
                 * Only id and status are non-null. Follow-up info and both trial times are
                 * nullable, so code that reads the dates must handle a reply that lacks them.
                 */
                data class PremiumTrialPromotionInfo(
                    /**
                     * キャンペーンのID
                     */
                    val id: Id,
                    /**
                     * キャンペーンの状態
                     */
                    val status: PremiumTrialPromotionStatus,
                    /**
                     * 特典のフォローアップ情報
                     */
                    val promotionFollowUpInfo: PromotionFollowUpInfo?,
                    /**
                     * トライアル開始日時
                     */
                    val trialStartAt: ZonedDateTime?,
                    /**
                     * トライアル終了予定日
                     */
                    val trialExpiresAt: ZonedDateTime?,
                ) {
                    /**
                     * type is kept as a plain String, unlike status, which uses the
                     * PremiumTrialPromotionStatus type.
                     */
                    data class PromotionFollowUpInfo(
                        /**
                         * 特典のフォローアップタイプ
                         */
                        val type: String,
                    )

                }
                companion object
            }
        }
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
    }

    /**
     * StartPremiumTrialSelections must cover the fragment's fields as the document lists them, or
     * the selection tree and the text disagree.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data", MutationFields.mutationType
        ).selections(StartPremiumTrialSelections.selections)
        .build()
    }

    /**
     * Every instance is equal to every other and shares one class-based hash code, because the
     * mutation has no arguments.
     */
    override fun equals(other: Any?) = other is StartPremiumTrialPromotionMutation

    override fun hashCode() = StartPremiumTrialPromotionMutation::class.hashCode()

    companion object {
        // The fragment definition follows the operation in the same string, and the operation
        // spreads it by name, so both must stay together in one document.
        fun document() = "mutation StartPremiumTrialPromotion { startPremiumTrialPromotion { userAccount { __typename ...PremiumTrialPromotion } } }  fragment PremiumTrialPromotion on UserAccount { premiumTrialPromotionInfo { id status promotionFollowUpInfo { type } trialStartAt trialExpiresAt } }"
    }
}
