package app.cyvezo.schema

import r1.m0_2

/**
 * ポイントウォレット
 */
public class PointWalletType {
    public companion object {
        /**
         * Built once when the companion initialises; pointWalletType always returns this instance.
         */
        private val type: m0_2 = m0_2.a_2("PointWallet")
            .a()

        public val pointWalletType: m0_2
            get() = type
    }
}
