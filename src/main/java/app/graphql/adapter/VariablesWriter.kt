package app.graphql.adapter

import app.graphql.adapter2.InputObjectAdapter2
import java.io.IOException
import app.graphql2.MarkPremiumTrialPromotionFollowUpMutation

object VariablesWriter {
    @Throws(IOException::class)
    fun write(
        writer: v1.h,
        value: MarkPremiumTrialPromotionFollowUpMutation,
        customScalarAdapters: r1.v_2,
        withDefaultValues: Boolean,
    ) {
        // Only the "input" variable is written, under this exact key.
        writer.y1("input")
        r1.b_2.d(InputObjectAdapter2).b(writer, customScalarAdapters, value.input)
    }
}
