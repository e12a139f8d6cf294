package app.graphql.adapter

import app.graphql.adapter2.InputObjectAdapter
import app.graphql2.ApplyReferralCodeMutation

object VariablesAdapter {
    fun writeVariables(
        writer: v1.h,
        value: ApplyReferralCodeMutation,
        customScalarAdapters: r1.v_2,
        withDefaultValues: Boolean,
    ) {
        // Only the "input" variable is written. This key must match the mutation's declared
        // variable name.
        writer.y1("input")
        r1.b_2.d(InputObjectAdapter).b(
            writer, customScalarAdapters, value.input,
        )
    }
}
