package app.cyvezo.schema

import r1.m0_2

/**
 * The schema name literal must stay identical to the schema's own spelling.
 */
class MylistMissionReceiveRewardPayloadType {
    companion object {
        val type: m0_2 =
            m0_2.a_2("MylistMissionReceiveRewardPayload")
                .a()
    }
}
