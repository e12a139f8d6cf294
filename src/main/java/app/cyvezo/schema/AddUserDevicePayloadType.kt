package app.cyvezo.schema

import r1.m0_2

/**
 * The literal name, not the class name, identifies this schema type.
 */
class AddUserDevicePayloadType {
    companion object {
        val type: m0_2 =
            m0_2.a_2("AddUserDevicePayload")
                .a()
    }
}
