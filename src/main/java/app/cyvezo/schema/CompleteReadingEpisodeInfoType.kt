package app.cyvezo.schema

import r1.m0_2

/**
 * エピソード完読情報
 */
public class CompleteReadingEpisodeInfoType {
    public companion object {
        /**
         * Built once when the companion initialises; completeReadingEpisodeInfoType always returns
         * this instance.
         */
        private val type: m0_2 = m0_2.a_2("CompleteReadingEpisodeInfo")
            .a()

        public val completeReadingEpisodeInfoType: m0_2
            get() = type
    }
}
