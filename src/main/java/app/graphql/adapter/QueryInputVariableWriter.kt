package app.graphql.adapter

import app.graphql.adapter2.QueryInputAdapter
import app.graphql2.ClaimReferralRewardMutation

/**
 * Writes the ClaimReferralRewardMutation input variable under the key "input", using
 * QueryInputAdapter.
 */
object QueryInputVariableWriter {
    fun writeInput(
        writer: v1.h,
        value: ClaimReferralRewardMutation,
        customScalarAdapters: r1.v_2,
        withDefaultValues: Boolean
    ) {
        writer.y1("input")
        r1.b_2.d(QueryInputAdapter, false, 1, null).b(writer, customScalarAdapters, value.input)
    }
}
