package app.cyvezo.schema

import r1.m0_2

/**
 * The schema name is built once, when the companion object is first loaded.
 */
class ReadableProductConnectionType {
    companion object {
        val type: m0_2 =
            m0_2.a_2("ReadableProductConnection")
                .a()
    }
}
