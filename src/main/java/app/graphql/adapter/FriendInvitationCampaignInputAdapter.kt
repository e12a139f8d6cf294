package app.graphql.adapter

import app.graphql2.FriendInvitationCodeInputQuery

object FriendInvitationCampaignInputAdapter {
  /**
   * Writes the campaign name as the only FriendInvitationCodeInputQuery variable, keyed exactly by
   * its name.
   */
  fun writeVariables(
    writer: v1.h,
    value: FriendInvitationCodeInputQuery,
    customScalarAdapters: r1.v_2,
    withDefaultValues: Boolean,
  ) {
    writer.y1("friendInvitationCampaignName")
    r1.b_2.a.b(writer, customScalarAdapters, value.friendInvitationCampaignName)
  }
}
