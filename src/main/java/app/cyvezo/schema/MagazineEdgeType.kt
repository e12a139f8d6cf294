package app.cyvezo.schema

import r1.m0_2

public class MagazineEdgeType {
    public companion object {
        /**
         * Built once when the companion initialises; magazineEdgeType always returns this
         * instance.
         */
        private val type: m0_2 = m0_2.a_2("MagazineEdge")
            .a()

        public val magazineEdgeType: m0_2
            get() = type
    }
}
