/*
 * Wraps the two GraphQL operations the invite tab needs as ApolloService extensions. Each returns
 * the response data or throws through dataOrThrow, so callers can handle failures in runCatching.
 */
@file:JvmName("InviteTabContentViewModelKt")

package jp.co.jalvozo.cyvezo.feature.invitation

import app.cyvezo.schema.ClaimReferralRewardInput
import app.graphql2.ApolloService
import app.graphql2.ClaimReferralRewardMutation
import app.graphql2.FriendInvitationInviteQuery
import com.apollographql.apollo.cache.normalized.FetchPolicy
import jp.co.jalvozo.cyvezo.domain.model.id.Id

suspend fun ApolloService.fetchFriendInvitationInviteInput(
    isRefresh: Boolean,
    campaignName: String,
): FriendInvitationInviteQuery.FriendInvitationInviteData {
    val query = FriendInvitationInviteQuery(friendInvitationCampaignName = campaignName)
    // A refresh uses NetworkOnly to bypass cached results. Otherwise NetworkFirst asks the network
    // first and can fall back to the normalized cache.
    val data = query(
        query = query,
        fetchPolicy = if (isRefresh) FetchPolicy.NetworkOnly else FetchPolicy.NetworkFirst,
    ).dataOrThrow()
    return data
}

suspend fun ApolloService.claimReferralReward(
    referralRewardId: String,
): ClaimReferralRewardMutation.Data2 {
    val data = mutation(
        mutation = ClaimReferralRewardMutation(
            input = ClaimReferralRewardInput(
                id = Id(referralRewardId),
            ),
        ),
    ).dataOrThrow()
    return data
}
