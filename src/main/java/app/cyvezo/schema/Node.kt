package app.cyvezo.schema

import r1.g0_2

class Node {
    companion object {
        /**
         * AuthorType and Volume read this during init; referencing them here forms a cycle.
         */
        val type: g0_2 = g0_2.a_2("Node").a()
    }
}
