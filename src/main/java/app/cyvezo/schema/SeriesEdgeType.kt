package app.cyvezo.schema

import r1.m0_2

/**
 * The schema name "SeriesEdge" is matched by exact string.
 */
class SeriesEdgeType {
    companion object {
        val type: m0_2 =
            m0_2.a_2("SeriesEdge")
                .a()
    }
}
