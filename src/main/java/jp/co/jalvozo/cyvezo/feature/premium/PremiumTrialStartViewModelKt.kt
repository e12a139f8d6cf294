/*
 * Runs the StartPremiumTrialPromotion mutation and returns its data, throwing instead when no data
 * comes back.
 */
@file:JvmName("PremiumTrialStartViewModelKt")

package jp.co.jalvozo.cyvezo.feature.premium

import app.graphql2.ApolloService
import app.graphql2.StartPremiumTrialPromotionMutation

/**
 * プレミアム無料トライアルを開始します。
 */
suspend fun ApolloService.startTrialPromotion(): StartPremiumTrialPromotionMutation.Data2 {
    return mutation(StartPremiumTrialPromotionMutation()).dataOrThrow()
}
