package app.cyvezo.schema

import r1.m0_2

/**
 * The string passed to m0_2.a_2 is the schema name; renaming this class leaves it unchanged.
 */
class AddToMylistPayloadType {
    companion object {
        val type: m0_2 =
            m0_2.a_2("AddToMylistPayload")
                .a()
    }
}
