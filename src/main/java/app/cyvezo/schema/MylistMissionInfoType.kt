package app.cyvezo.schema

import r1.m0_2

/**
 * Only the string literal ties this to the schema; the Kotlin class name does not.
 */
class MylistMissionInfoType {
    companion object {
        val type: m0_2 =
            m0_2.a_2("MylistMissionInfo")
                .a()
    }
}
