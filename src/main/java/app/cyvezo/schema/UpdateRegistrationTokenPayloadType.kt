package app.cyvezo.schema

import r1.m0_2

/**
 * The literal name, not the class name, is what identifies this schema type.
 */
class UpdateRegistrationTokenPayloadType {
    companion object {
        val type: m0_2 =
            m0_2.a_2("UpdateRegistrationTokenPayload")
                .a()
    }
}
