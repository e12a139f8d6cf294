/*
 * Writes the variables of ApplyReferralCodeMutation, a single input key whose value is serialized
 * by InputObjectAdapter wrapped in obj(), into an object the caller has already opened.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.InputObjectAdapter
import app.graphql2.ApplyReferralCodeMutation

object VariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: ApplyReferralCodeMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("input")
        InputObjectAdapter.obj().toJson(
            writer, customScalarAdapters, value.input,
        )
    }
}
