package app.cyvezo.schema

import r1.m0_2

public class RemoveFromMylistPayloadType {
    public companion object {
        /**
         * Built once when the companion initialises; removeFromMylistPayloadType always returns
         * this instance.
         */
        private val type: m0_2 = m0_2.a_2("RemoveFromMylistPayload")
            .a()

        public val removeFromMylistPayloadType: m0_2
            get() = type
    }
}
