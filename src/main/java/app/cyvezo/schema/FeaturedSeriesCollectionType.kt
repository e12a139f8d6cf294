package app.cyvezo.schema

import r1.m0_2

class FeaturedSeriesCollectionType {
    companion object {
        /**
         * Unlike the plain payload types, this one also passes listOf(Node.type) to b.
         */
        val type: m0_2 =
            m0_2.a_2("FeaturedSeriesCollection")
                .b(listOf(Node.type))
                .a()
    }
}
