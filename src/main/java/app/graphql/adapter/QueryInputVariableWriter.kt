/*
 * Writes ClaimReferralRewardMutation's input variable under the "input" key, passing the object
 * body to QueryInputAdapter wrapped by obj(false) so that the value appears as a nested JSON
 * object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.QueryInputAdapter
import app.graphql2.ClaimReferralRewardMutation

object QueryInputVariableWriter {
    fun writeInput(
        writer: JsonWriter,
        value: ClaimReferralRewardMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("input")
        QueryInputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
    }
}
