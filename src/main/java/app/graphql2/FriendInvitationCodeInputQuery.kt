/*
 * Defines the FriendInvitationCodeInput GraphQL query, which fetches referral campaign info for
 * one campaign name. The constructor holds the query's single variable. serializeVariables hands
 * that variable to FriendInvitationCampaignInputAdapter, and the document binds it to the
 * campaignName argument. ReferralCampaignInfoAdapter parses responses into the nested Data2
 * classes. Their shape mirrors the selection set, with the ReferredProfile fragment's fields
 * placed directly in ReferralProfile.
 */
package app.graphql2



import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.ReferralCampaignStatus
import app.cyvezo.schema.ReferredStatus
import app.graphql.adapter.FriendInvitationCampaignInputAdapter
import app.graphql.adapter.ReferralCampaignInfoAdapter
import app.graphql.operation.ReferralCampaignQuery
import java.io.IOException
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
/**
 * Because this is a data class, two instances with the same campaign name compare and hash equal,
 * so they stand for the same operation with the same variables.
 */
data class FriendInvitationCodeInputQuery(
  val friendInvitationCampaignName: String
) : Query<FriendInvitationCodeInputQuery.Data2> {

  // Operation id
  override fun id(): String =
      "4c363f8c2bb5d296ffd159e43ded34334a74f14316d45a8dc41391940b448d7d"

  // Writes the query's variables
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
      FriendInvitationCampaignInputAdapter.writeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  // Operation document
  override fun document(): String = DOCUMENT

  override fun name(): String = "FriendInvitationCodeInput"

  // Response adapter for the query's data
  override fun adapter(): Adapter<Data2> = ReferralCampaignInfoAdapter.obj()

  // Root "data" field with the query's selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
    .selections(ReferralCampaignQuery.selections).build()

  /**
   * referralCampaignInfo is nullable, so callers must handle a response that carries no campaign
   * info.
   */
  data class Data2(
    val referralCampaignInfo: ReferralCampaignInfo?
  ) : Query.Data {
    data class ReferralCampaignInfo(
      val id: Id,
      val openAt: ZonedDateTime,
      val applyReferralCodeCloseAt: ZonedDateTime,
      val status: ReferralCampaignStatus,
      val referralProfile: ReferralProfile
    ) {
      /**
       * Holds __typename plus the id and referred fields that the ReferredProfile fragment
       * selects. These are placed in this class rather than in a separate fragment type.
       */
      data class ReferralProfile(
        val __typename: String,
        val id: Id,
        val referred: Referred
      ) {

        companion object

        /**
         * expiresAt is nullable, so callers must handle it being absent, while status is a
         * non-null ReferredStatus.
         */
        data class Referred(
          val expiresAt: ZonedDateTime?,
          val status: ReferredStatus
        )
      }
    }
  }

  companion object {
    /**
     * The variable this document declares, friendInvitationCampaignName, is the one the
     * constructor property carries.
     */
    val DOCUMENT: String
      get() = "query FriendInvitationCodeInput(\$friendInvitationCampaignName: String!) { referralCampaignInfo(campaignName: \$friendInvitationCampaignName) { id openAt applyReferralCodeCloseAt status referralProfile { __typename ...ReferredProfile } } }  fragment ReferredProfile on ReferralProfile { id referred { expiresAt status } }"
  }
}
