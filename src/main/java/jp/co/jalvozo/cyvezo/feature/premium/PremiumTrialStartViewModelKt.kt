@file:JvmName("PremiumTrialStartViewModelKt")

package jp.co.jalvozo.cyvezo.feature.premium

import app.graphql2.ApolloService
import app.graphql2.StartPremiumTrialPromotionMutation
import error.dataOrThrow

/**
 * プレミアム無料トライアルを開始します。
 */
suspend fun ApolloService.startTrialPromotion(): StartPremiumTrialPromotionMutation.Data {
    // Callers get the mutation data or an exception.
    return mutation(StartPremiumTrialPromotionMutation()).dataOrThrow()
}
