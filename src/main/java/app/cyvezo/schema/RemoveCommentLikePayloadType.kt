package app.cyvezo.schema

import r1.m0_2

public class RemoveCommentLikePayloadType {
    public companion object {
        /**
         * Built once when the companion initialises; removeCommentLikePayloadType always returns
         * this instance.
         */
        private val type: m0_2 = m0_2.a_2("RemoveCommentLikePayload")
            .a()

        public val removeCommentLikePayloadType: m0_2
            get() = type
    }
}
