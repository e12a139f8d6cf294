package app.graphql.adapter2

import app.cyvezo.schema.MylistSorting
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object ProductTypeAdapter: a_2<MylistSorting> {
    override fun a(reader: f, customScalarAdapters: v_2): MylistSorting {
        // The !! throws on a null value, so null is never mapped.
        val string = reader.F1()!!
        return MylistSorting.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: MylistSorting) {
        writer.i0(value.rawValue)
    }
}
