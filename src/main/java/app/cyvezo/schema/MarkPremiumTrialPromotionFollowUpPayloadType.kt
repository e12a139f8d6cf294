package app.cyvezo.schema

import r1.m0_2

public class MarkPremiumTrialPromotionFollowUpPayloadType {
    public companion object {
        /**
         * Built once when the companion initialises; markPremiumTrialPromotionFollowUpPayloadType
         * always returns this instance.
         */
        private val type: m0_2 = m0_2.a_2("MarkPremiumTrialPromotionFollowUpPayload")
            .a()

        public val markPremiumTrialPromotionFollowUpPayloadType: m0_2
            get() = type
    }
}
