/*
 * Writes the mutation's variables as one "input" entry, serialized by InputObjectAdapter2 wrapped
 * in obj(), which supplies that entry's braces.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.InputObjectAdapter2
import java.io.IOException
import app.graphql2.MarkPremiumTrialPromotionFollowUpMutation

object VariablesWriter {
    @Throws(IOException::class)
    fun write(
        writer: JsonWriter,
        value: MarkPremiumTrialPromotionFollowUpMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The caller must already have opened the variables object, since only the name/value pair
        // is written here.
        writer.name("input")
        InputObjectAdapter2.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
