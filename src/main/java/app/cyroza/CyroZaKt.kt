/*
 * Extension helpers on ApolloService handle the premium trial follow-up flow: one reads the
 * pending follow-up type, one marks it as handled with a mutation, and one fetches the user
 * account straight from the network. A date helper compares calendar days. The two query helpers
 * call dataOrThrow, so failed responses reach the caller instead of returning empty data.
 */
package app.cyroza

import app.cyvezo.schema.MarkPremiumTrialPromotionFollowUpInput
import app.graphql2.AccountQuery
import app.graphql2.ApolloService
import app.graphql2.MarkPremiumTrialPromotionFollowUpMutation
import app.graphql2.SubscriptionStatusQuery
import com.apollographql.apollo.cache.normalized.FetchPolicy
import java.time.ZonedDateTime

/**
 * Returns null when the account has no trial promotion info or no follow-up info. NetworkFirst may
 * still answer from the cache.
 */
suspend fun ApolloService.fetchTrialFollowUpType(): String? {
    val response = this@fetchTrialFollowUpType.query(SubscriptionStatusQuery(), FetchPolicy.NetworkFirst)
    val data = response.dataOrThrow()
    return data.userAccount.premiumTrialPromotionInfo?.promotionFollowUpInfo?.type
}

suspend fun ApolloService.fetchUserAccount(): AccountQuery.Data2.UserAccount {
    val response = this@fetchUserAccount.query(AccountQuery(), FetchPolicy.NetworkOnly)
    return response.dataOrThrow().userAccount
}

/**
 * Each value keeps its own zone, so 23:00 in one zone and 08:00 the next day in another can be the
 * same instant yet give false.
 */
fun ZonedDateTime.isSameDate(other: ZonedDateTime): Boolean {
    return this.toLocalDate().isEqual(other.toLocalDate())
}

suspend fun ApolloService.markTrialFollowUp(type: String) {
    this@markTrialFollowUp
        .mutation(
            MarkPremiumTrialPromotionFollowUpMutation(
                MarkPremiumTrialPromotionFollowUpInput(type = type)
            )
        )
        .data
}
