package app.cyvezo.schema

import r1.m0_2

/**
 * マガジンレーベル
 */
public class MagazineLabelType {
    public companion object {
        /**
         * Built once when the companion initialises; magazineLabelType always returns this
         * instance.
         */
        private val type: m0_2 = m0_2.a_2("MagazineLabel")
            .b(listOf(TypeReference.type, ReadableProductParentType.type))
            .a()

        public val magazineLabelType: m0_2
            get() = type
    }
}
