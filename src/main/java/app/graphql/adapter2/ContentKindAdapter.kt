package app.graphql.adapter2

import app.cyvezo.schema.CommentSorting
import r1.a_2
import r1.v_2
import v1.f
import v1.h

object ContentKindAdapter: a_2<CommentSorting> {
    override fun a(reader: f, customScalarAdapters: v_2): CommentSorting {
        // The !! throws on a null value instead of returning a default.
        val string = reader.F1()!!
        return CommentSorting.safeValueOf(string)
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: CommentSorting) {
        writer.i0(value.rawValue)
    }
}
