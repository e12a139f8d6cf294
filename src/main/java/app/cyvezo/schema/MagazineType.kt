package app.cyvezo.schema

import r1.m0_2

/**
 * マガジン
 */
public class MagazineType {
    public companion object {
        /**
         * Built once when the companion initialises; magazineType always returns this instance.
         */
        private val type: m0_2 = m0_2.a_2("Magazine")
            .b(listOf(TypeReference.type, ViewerStrings.type))
            .a()

        public val magazineType: m0_2
            get() = type
    }
}
