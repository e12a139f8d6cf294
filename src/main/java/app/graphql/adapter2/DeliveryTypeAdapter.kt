package app.graphql.adapter2

import app.cyvezo.schema.MylistMissionType2
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object DeliveryTypeAdapter: a_2<MylistMissionType2> {
    override fun a(reader: f, customScalarAdapters: v_2): MylistMissionType2 {
        // The !! throws on a null value instead of returning a default.
        val string = reader.F1()!!
        return MylistMissionType2.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: MylistMissionType2) {
        writer.i0(value.rawValue)
    }
}
