package app.graphql.adapter

import app.graphql2.PointTransactionHistoryListQuery

object PageVariablesAdapter {
    @Suppress("NAME_SHADOWING")
    fun writeVariables(
        writer: v1.h,
        value: PointTransactionHistoryListQuery,
        customScalarAdapters: r1.v_2,
        withDefaultValues: Boolean,
    ) {
        // "after" is written only when value.after is an r1.p0_2.c_2; otherwise the key is left
        // out.
        if (value.after is r1.p0_2.c_2<*>) {
            writer.y1("after")
            // The check above covers only the outer type; the String? element type is unchecked.
            r1.b_2.e(r1.b_2.i).b(writer, customScalarAdapters, value.after as r1.p0_2.c_2<String?>)
        }
    }
}
