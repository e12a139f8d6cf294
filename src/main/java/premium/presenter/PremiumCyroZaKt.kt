package premium.presenter

import app.graphql2.ApolloService
import app.graphql2.SubscriptionStatusQuery
import x1.j

suspend fun ApolloService.fetchTrialPromotionInfo(
    fetchPolicy: j = j.NetworkFirst
): SubscriptionStatusQuery.Data.UserAccount.PremiumTrialPromotionInfo? {
    val response = query(SubscriptionStatusQuery(), fetchPolicy = fetchPolicy)
    // The result is null when the response carries no premiumTrialPromotionInfo.
    return response.data.userAccount.premiumTrialPromotionInfo
}
