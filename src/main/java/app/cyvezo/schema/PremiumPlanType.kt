package app.cyvezo.schema

import r1.m0_2

/**
 * プレミアムプラン
 */
public class PremiumPlanType {
    public companion object {
        /**
         * Built once when the companion initialises; premiumPlanType always returns this instance.
         */
        private val type: m0_2 = m0_2.a_2("PremiumPlan")
            .a()

        public val premiumPlanType: m0_2
            get() = type
    }
}
