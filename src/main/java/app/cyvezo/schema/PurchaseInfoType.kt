package app.cyvezo.schema

import r1.m0_2

/**
 * 購入情報
 */
public class PurchaseInfoType {
    public companion object {
        /**
         * Built once when the companion initialises; purchaseInfoType always returns this
         * instance.
         */
        private val type: m0_2 = m0_2.a_2("PurchaseInfo")
            .a()

        public val purchaseInfoType: m0_2
            get() = type
    }
}
