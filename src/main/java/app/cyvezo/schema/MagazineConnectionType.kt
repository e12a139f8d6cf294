package app.cyvezo.schema

import r1.m0_2

public class MagazineConnectionType {
    public companion object {
        /**
         * Built once when the companion initialises; magazineConnectionType always returns this
         * instance.
         */
        private val type: m0_2 = m0_2.a_2("MagazineConnection")
            .a()

        public val magazineConnectionType: m0_2
            get() = type
    }
}
