package app.cyvezo.schema

import r1.m0_2

public class ReportCommentPayloadType {
    public companion object {
        /**
         * Built once when the companion initialises; reportCommentPayloadType always returns this
         * instance.
         */
        private val type: m0_2 = m0_2.a_2("ReportCommentPayload")
            .a()

        public val reportCommentPayloadType: m0_2
            get() = type
    }
}
