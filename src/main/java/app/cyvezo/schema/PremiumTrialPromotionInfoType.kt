package app.cyvezo.schema

import r1.m0_2

/**
 * プレミアム無料体験キャンペーン情報
 */
public class PremiumTrialPromotionInfoType {
    public companion object {
        /**
         * Built once when the companion initialises; premiumTrialPromotionInfoType always returns
         * this instance.
         */
        private val type: m0_2 = m0_2.a_2("PremiumTrialPromotionInfo")
            .a()

        public val premiumTrialPromotionInfoType: m0_2
            get() = type
    }
}
