/*
 * Serializes the variables of FriendInvitationCodeInputQuery by writing a single
 * "friendInvitationCampaignName" name/value pair through StringAdapter, without opening or closing
 * any JSON object itself.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.FriendInvitationCodeInputQuery

object FriendInvitationCampaignInputAdapter {
  fun writeVariables(
    writer: JsonWriter,
    value: FriendInvitationCodeInputQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("friendInvitationCampaignName")
    StringAdapter.toJson(writer, customScalarAdapters, value.friendInvitationCampaignName)
  }
}
