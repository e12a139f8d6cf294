/*
 * Wraps the referral mutation and the invitation query as ApolloService extensions. Each one
 * builds the operation, runs it through the service and unwraps the response with dataOrThrow, so
 * callers get either the data or an exception to catch.
 */
@file:JvmName("CodeInputTabContentViewModelKt")

package jp.co.jalvozo.cyvezo.feature.invitation

import app.graphql2.ApolloService
import app.graphql2.ApplyReferralCodeMutation
import app.graphql2.FriendInvitationCodeInputQuery
import app.cyvezo.schema.ApplyReferralCodeInput
import com.apollographql.apollo.cache.normalized.FetchPolicy

suspend fun ApolloService.applyReferralCode(
    referralCode: String
) = ApplyReferralCodeMutation(
    input = ApplyReferralCodeInput(referralCode = referralCode),
).run {
    // Inside run, this is the mutation, so this@applyReferralCode names the service receiver.
    this@applyReferralCode.mutation(mutation = this)
}.dataOrThrow()

suspend fun ApolloService.fetchFriendInvitationCodeInput(
    isRefresh: Boolean,
    campaignName: String,
): FriendInvitationCodeInputQuery.Data2 {
    return FriendInvitationCodeInputQuery(
        friendInvitationCampaignName = campaignName
    ).run {
        // When isRefresh is true, NetworkOnly skips the cache. Otherwise NetworkFirst tries the
        // network and falls back to cached data.
        this@fetchFriendInvitationCodeInput.query(
            query = this,
            fetchPolicy = if (isRefresh) FetchPolicy.NetworkOnly else FetchPolicy.NetworkFirst
        )
    }.dataOrThrow()
}
