/*
 * Runs one mutation that records a follow-up on a premium trial promotion and reads back the user
 * account's promotion details. The one input value feeds variable serialization through
 * VariablesWriter, and the response is parsed by MarkPremiumTrialPromotionFollowUpAdapter into the
 * nested Data2 classes. The query text, rootField selections and Data2 shape describe the same
 * fields. Equality, hashing and toString depend only on input.
 */
package app.graphql2

import app.graphql.adapter.MarkPremiumTrialPromotionFollowUpAdapter
import app.graphql.adapter.VariablesWriter
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.MarkPremiumTrialPromotionFollowUpInput
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.PremiumTrialPromotionStatus
import app.graphql.operation.MarkPromotionFollowUpSelections
import com.apollographql.apollo.api.json.JsonWriter
import java.time.ZonedDateTime

class MarkPremiumTrialPromotionFollowUpMutation(
  val input: MarkPremiumTrialPromotionFollowUpInput,
) : Mutation<MarkPremiumTrialPromotionFollowUpMutation.Data2> {
  override fun adapter(): Adapter<Data2> = MarkPremiumTrialPromotionFollowUpAdapter.obj()

  /**
   * Returns a fixed identifier string that does not change with input.
   */
  override fun id(): String = "5c11350a44ef75bafeb1f3ce8e19092c07bd2b41022decca714cbff0a0442689"

  override fun document(): String = queryText

  /**
   * These selections must describe the same fields as queryText, or parsed responses will not fit
   * Data2.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", MutationFields.mutationType).selections(MarkPromotionFollowUpSelections.selections).build()

  /**
   * Delegates to VariablesWriter with this mutation, so the variables JSON written depends only on
   * input and the passed flags.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = VariablesWriter.write(writer, this, customScalarAdapters, withDefaultValues)

  override fun name(): String = "MarkPremiumTrialPromotionFollowUp"

  companion object QueryDocument {
    /**
     * The text carries both the operation and the PremiumTrialPromotion fragment it spreads,
     * because a GraphQL document must define every fragment it uses.
     */
    val queryText: String
      get() =
        "mutation MarkPremiumTrialPromotionFollowUp(\$input: MarkPremiumTrialPromotionFollowUpInput!) { markPremiumTrialPromotionFollowUp(input: \$input) { userAccount { __typename ...PremiumTrialPromotion } } }  fragment PremiumTrialPromotion on UserAccount { premiumTrialPromotionInfo { id status promotionFollowUpInfo { type } trialStartAt trialExpiresAt } }"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MarkPremiumTrialPromotionFollowUpMutation) return false
    if (input != other.input) return false

    return true
  }

  override fun hashCode(): Int {
    var hashCode = 0
    // Starting from 0, this gives 31 * 0 + input.hashCode(), so the result equals
    // input.hashCode().
    hashCode = 31 * hashCode + input.hashCode()
    return hashCode
  }

  override fun toString(): String = "MarkPremiumTrialPromotionFollowUpMutation(input=$input)"

  data class Data2(
    val markPremiumTrialPromotionFollowUp: MarkPremiumTrialPromotionFollowUp,
  ) : Mutation.Data {
    data class MarkPremiumTrialPromotionFollowUp(
      val userAccount: UserAccount,
    ) {
      /**
       * Mirrors the fragment: premiumTrialPromotionInfo may be null, and inside it id and status
       * are non-null while follow-up info and both trial times may be null.
       */
      data class UserAccount(
        val __typename: String,
        val premiumTrialPromotionInfo: PremiumTrialPromotionInfo?,
      ) {
        companion object

        data class PremiumTrialPromotionInfo(
          val id: Id,
          val status: PremiumTrialPromotionStatus,
          val promotionFollowUpInfo: PromotionFollowUpInfo?,
          val trialStartAt: ZonedDateTime?,
          val trialExpiresAt: ZonedDateTime?,
        ) {
          data class PromotionFollowUpInfo(
            val type: String,
          ) {
          }
        }
      }
    }
  }
}
