package app.cyvezo.schema

import r1.m0_2

/**
 * エピソード完読API応答値
 */
public class CompleteReadingEpisodePayloadType {
    public companion object {
        /**
         * Built once when the companion initialises; completeReadingEpisodePayloadType always
         * returns this instance.
         */
        private val type: m0_2 = m0_2.a_2("CompleteReadingEpisodePayload")
            .a()

        public val completeReadingEpisodePayloadType: m0_2
            get() = type
    }
}
