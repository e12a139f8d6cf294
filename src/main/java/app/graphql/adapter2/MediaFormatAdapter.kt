package app.graphql.adapter2

import app.cyvezo.schema.ReadableProductAccessibility
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object MediaFormatAdapter: a_2<ReadableProductAccessibility> {
    override fun a(reader: f, customScalarAdapters: v_2): ReadableProductAccessibility {
        // The !! throws on a null value instead of returning a default.
        val string = reader.F1()!!
        return ReadableProductAccessibility.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: ReadableProductAccessibility) {
        writer.i0(value.rawValue)
    }
}
