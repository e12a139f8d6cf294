package app.cyvezo.schema

import r1.m0_2

/**
 * The schema name "EpisodeEdge" is a literal and must match the schema exactly.
 */
class EpisodeEdgeType {
    companion object {
        val type: m0_2 =
            m0_2.a_2("EpisodeEdge")
                .a()
    }
}
