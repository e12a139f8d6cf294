/*
 * Adds a single key, friendInvitationCampaignName, to a JSON object the caller has already opened,
 * writing the query's value through StringAdapter as a non-null string.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Optional
import app.graphql2.FriendInvitationInviteQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object FriendInvitationCampaignNameWriter {
    fun write(writer: JsonWriter, value: FriendInvitationInviteQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("friendInvitationCampaignName")
        StringAdapter.toJson(writer, customScalarAdapters, value.friendInvitationCampaignName)
    }
}
