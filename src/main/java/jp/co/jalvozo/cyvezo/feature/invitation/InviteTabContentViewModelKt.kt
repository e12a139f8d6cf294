@file:JvmName("InviteTabContentViewModelKt")

package jp.co.jalvozo.cyvezo.feature.invitation

import app.cyvezo.schema.ClaimReferralRewardInput
import app.graphql2.ApolloService
import app.graphql2.ClaimReferralRewardMutation
import app.graphql2.FriendInvitationInviteQuery
import x1.j

/**
 * campaignName is sent as the query variable; isRefresh selects which fetch policy is passed with
 * it.
 */
suspend fun ApolloService.fetchFriendInvitationInviteInput(
    isRefresh: Boolean,
    campaignName: String,
): FriendInvitationInviteQuery.Data {
    val query = FriendInvitationInviteQuery(campaignName = campaignName)
    val data = query(
        query = query,
        fetchPolicy = if (isRefresh) j.NetworkOnly else j.NetworkFirst,
    ).a()
    return data
}

/**
 * Returns the mutation data as is; a false success flag in it is left for the caller to handle.
 */
suspend fun ApolloService.claimReferralReward(
    referralRewardId: String,
): ClaimReferralRewardMutation.Data {
    val data = mutation(
        mutation = ClaimReferralRewardMutation(
            input = ClaimReferralRewardInput(
                referralRewardId = referralRewardId,
            ),
        ),
    ).a()
    return data
}
