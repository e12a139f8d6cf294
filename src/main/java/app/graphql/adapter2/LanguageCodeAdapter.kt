package app.graphql.adapter2

import app.cyvezo.schema.MylistFilter
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object LanguageCodeAdapter: a_2<MylistFilter> {
    override fun a(reader: f, customScalarAdapters: v_2): MylistFilter {
        // The !! throws on a null value, so null is never mapped.
        val string = reader.F1()!!
        return MylistFilter.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: MylistFilter) {
        writer.i0(value.rawValue)
    }
}
