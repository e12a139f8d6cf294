/*
 * Writes TopUncachableQuery's friendInvitationCampaignName variable under its own key as a
 * non-null string through StringAdapter, inside a variables object the caller has already opened.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.TopUncachableQuery

object FriendInvitationCampaignNameWriter2 {
    fun writeFriendInvitationCampaignName(writer: JsonWriter, value: TopUncachableQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("friendInvitationCampaignName")
        StringAdapter.toJson(writer, customScalarAdapters, value.friendInvitationCampaignName)
    }
}
