package app.graphql.adapter2

import app.cyvezo.schema.MylistMissionRewardState
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object RatingAdapter: a_2<MylistMissionRewardState> {
    override fun a(reader: f, customScalarAdapters: v_2): MylistMissionRewardState {
        // The !! throws on a null value instead of returning a default.
        val string = reader.F1()!!
        return MylistMissionRewardState.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: MylistMissionRewardState) {
        writer.i0(value.rawValue)
    }
}
