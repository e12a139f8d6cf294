/*
 * Suspends to query the subscription status and returns the account's premium trial promotion
 * info, which may be null.
 */
package premium.presenter

import app.graphql2.ApolloService
import app.graphql2.SubscriptionStatusQuery
import com.apollographql.apollo.cache.normalized.FetchPolicy

suspend fun ApolloService.fetchTrialPromotionInfo(
    fetchPolicy: FetchPolicy = FetchPolicy.NetworkFirst
): SubscriptionStatusQuery.Data2.UserAccount.PremiumTrialPromotionInfo? {
    val response = query(SubscriptionStatusQuery(), fetchPolicy = fetchPolicy)
    // dataOrThrow throws when the response has no data, so a missing result fails instead of
    // returning null.
    return response.dataOrThrow().userAccount.premiumTrialPromotionInfo
}
