package app.graphql.adapter

import app.graphql2.TopUncachableQuery

object FriendInvitationCampaignNameWriter2 {
    /**
     * Writes the query's friendInvitationCampaignName variable under that key, passing the value
     * through unchanged.
     */
    fun writeFriendInvitationCampaignName(writer: v1.h, value: TopUncachableQuery, customScalarAdapters: r1.v_2, withDefaultValues: Boolean) {
        writer.y1("friendInvitationCampaignName")
        r1.b_2.a.b(writer, customScalarAdapters, value.friendInvitationCampaignName)
    }
}
