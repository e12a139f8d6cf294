package app.cyvezo.schema

import r1.m0_2

/**
 * Built once, on first access; the literal must match the schema name.
 */
class ReadableProductEdgeType {
    companion object {
        val type: m0_2 =
            m0_2.a_2("ReadableProductEdge")
                .a()
    }
}
