package app.cyvezo.schema

import r1.j
import r1.m0_2

class SeriesRankingType {
    companion object {
        /**
         * "first" must match the schema's argument name exactly.
         */
        val firstArgument: j =
            j.a_2("first")
                .a()
        val type: m0_2 =
            m0_2.a_2("SeriesRanking")
                .a()
    }
}
