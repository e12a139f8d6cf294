/*
 * Defines the Apollo mutation that sends an ApplyReferralCodeInput as $input and models its reply
 * as nested data classes. The client builds the request from id(), document() and name().
 * serializeVariables writes the input through VariablesAdapter, and adapter() decodes the response
 * into MutationData with ApplyReferralCodeAdapter. rootField() pairs the schema's mutation type
 * with ApplyReferralCodeSelections. The document string, the selections, the adapter and the
 * nested classes describe the same shape, so they must change together.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.ApplyReferralCodeInput
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.ReferredStatus
import app.graphql.adapter.ApplyReferralCodeAdapter
import app.graphql.adapter.VariablesAdapter
import app.graphql.operation.ApplyReferralCodeSelections
import app.viewmodel.ChapterCounts
import java.io.IOException
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
data class ApplyReferralCodeMutation(
  val input: ApplyReferralCodeInput,
) : Mutation<ApplyReferralCodeMutation.MutationData> {
  // Operation id
  override fun id(): String = "8a74367065ef158dade0eb1b97e579f00f16a44b2a586c0a30fef7acbe9f0cf6"

  // GraphQL document of the mutation
  override fun document(): String = Companion.document()

  /**
   * This must equal the operation name inside the document string, "mutation ApplyReferralCode".
   */
  override fun name(): String = "ApplyReferralCode"

  // Response adapter for [MutationData]
  override fun adapter(): Adapter<MutationData> = ApplyReferralCodeAdapter.obj(false)

  // Root field "data" with the mutation's selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationFields.mutationType).selections(ApplyReferralCodeSelections.selections).build()

  // Writes the variables of this mutation
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The whole mutation object is passed, so the adapter reads input from it; withDefaultValues
    // is forwarded unchanged.
    VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  companion object {
    /**
     * The fragments ReferredProfile and PointData are inlined after the mutation. The nested MutationData
     * classes mirror their fields, so editing this string means editing those classes and the data
     * adapter together.
     */
    fun document(): String =
      "mutation ApplyReferralCode(\$input: ApplyReferralCodeInput!) { applyReferralCode(input: \$input) { isSuccess referralProfile { __typename ...ReferredProfile } userAccount { eventTicketCount pointWallet { __typename ...PointData } } } }  fragment ReferredProfile on ReferralProfile { id referred { expiresAt status } }  fragment PointData on PointWallet { total paid free nextExpires nextExpiresAt }"
  }

  /**
   * applyReferralCode is non-null, so the adapter expects the field in every successful response.
   */
  data class MutationData(
    val applyReferralCode: ApplyReferralCode,
  ) : Mutation.Data {
    data class ApplyReferralCode(
      val isSuccess: Boolean,
      val referralProfile: ReferralProfile,
      val userAccount: UserAccount,
    ) {
      /**
       * __typename is present because the document requests it next to the ReferredProfile
       * fragment spread; id and referred come from that fragment.
       */
      data class ReferralProfile(
        val __typename: String,
        val id: Id,
        val referred: Referred,
      ) {
        /**
         * This companion is empty, so extension members can be declared on it from other files.
         */
        companion object

        /**
         * expiresAt is nullable, so a referral can decode without an expiry time, while status is
         * always required.
         */
        data class Referred(
          val expiresAt: ZonedDateTime?,
          val status: ReferredStatus,
        )
      }

      /**
       * pointWallet is nullable, so an account without a wallet still decodes; eventTicketCount is
       * always required.
       */
      data class UserAccount(
        val eventTicketCount: Int,
        val pointWallet: PointWallet?,
      ) {
        /**
         * The fields come from the PointData fragment. Implementing ChapterCounts lets this wallet
         * be passed wherever ChapterCounts is expected.
         */
        data class PointWallet(
          val __typename: String,
          override val total: Int,
          override val paid: Int,
          override val free: Int,
          override val nextExpires: Int,
          override val nextExpiresAt: ZonedDateTime?,
        ) : ChapterCounts {
          companion object
        }
      }
    }
  }
}
