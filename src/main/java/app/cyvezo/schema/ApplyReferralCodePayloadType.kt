package app.cyvezo.schema

import r1.m0_2

class ApplyReferralCodePayloadType {
    companion object {
        /**
         * The literal name, not the class name, identifies this schema type.
         */
        val type: m0_2 =
            m0_2.a_2("ApplyReferralCodePayload")
                .a()
    }
}
