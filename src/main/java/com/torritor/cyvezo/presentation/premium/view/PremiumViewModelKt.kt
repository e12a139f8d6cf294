/*
 * Runs SubscriptionStatusQuery with the caller's fetch policy and returns
 * premiumTrialPromotionInfo's status, or null when that info is null. dataOrThrow throws when the
 * response carries no data.
 */
@file:JvmName("PremiumViewModelKt")

package com.torritor.cyvezo.presentation.premium.view

import com.apollographql.apollo.cache.normalized.FetchPolicy
import app.graphql2.ApolloService
import app.graphql2.SubscriptionStatusQuery

suspend fun ApolloService.fetchTrialPromotionStatus(fetchPolicy: FetchPolicy) =
    query(
        SubscriptionStatusQuery(),
        fetchPolicy,
    ).dataOrThrow().userAccount.premiumTrialPromotionInfo?.status
