package app.cyvezo.schema

import r1.m0_2

/**
 * "SeriesConnection" is matched by exact string, so case and spelling matter.
 */
class SeriesConnectionType {
    companion object {
        val type: m0_2 =
            m0_2.a_2("SeriesConnection")
                .a()
    }
}
