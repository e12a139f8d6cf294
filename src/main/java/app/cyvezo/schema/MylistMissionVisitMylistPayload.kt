package app.cyvezo.schema

import r1.m0_2

class MylistMissionVisitMylistPayload {
    companion object {
        /**
         * The name is a literal; renaming this class won't change it.
         */
        val type: m0_2 = m0_2.a_2("MylistMissionVisitMylistPayload").a()
    }
}
