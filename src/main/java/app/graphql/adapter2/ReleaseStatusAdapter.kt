package app.graphql.adapter2

import app.cyvezo.schema.MylistMissionRewardType
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object ReleaseStatusAdapter: a_2<MylistMissionRewardType> {
    override fun a(reader: f, customScalarAdapters: v_2): MylistMissionRewardType {
        // The !! throws on a null value instead of returning a default.
        val string = reader.F1()!!
        return MylistMissionRewardType.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: MylistMissionRewardType) {
        writer.i0(value.rawValue)
    }
}
