package app.cyvezo.schema

import r1.m0_2

public class ReferrerProfileType {
    public companion object {
        /**
         * Built once when the companion initialises; referrerProfileType always returns this
         * instance.
         */
        private val type: m0_2 = m0_2.a_2("ReferrerProfile")
            .a()

        public val referrerProfileType: m0_2
            get() = type
    }
}
