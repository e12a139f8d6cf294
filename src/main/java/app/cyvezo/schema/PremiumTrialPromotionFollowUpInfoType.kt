package app.cyvezo.schema

import r1.m0_2

/**
 * プレミアム無料体験お知らせ挙動情報
 */
public class PremiumTrialPromotionFollowUpInfoType {
    public companion object {
        /**
         * Built once when the companion initialises; premiumTrialPromotionFollowUpInfoType always
         * returns this instance.
         */
        private val type: m0_2 = m0_2.a_2("PremiumTrialPromotionFollowUpInfo")
            .a()

        public val premiumTrialPromotionFollowUpInfoType: m0_2
            get() = type
    }
}
